package com.calretec.apps.bshop.features.home.menu.goods.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.data.home.menu.goods.goods_group.SupplierAdapter;
import com.calretec.apps.bshop.data.home.menu.goods.goods_group.SupplierBean;

import org.json.JSONObject;

import java.util.List;

import top.txwgoogol.adapter.BaseQuickAdapter;

/**
 * 商品管理 - 供应商: the suppliers page by page, with pull-to-refresh and load-more.
 */
public class TempSupplierActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.no_records)
    TextView noRecords;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    SupplierAdapter supplierAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("供应商");

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(() -> initData(true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        supplierAdapter = new SupplierAdapter();
        recyclerView.setAdapter(supplierAdapter);
        // Opened as the goods form's supplier picker, a row is picked: result code 3 with its name.
        if (getCallingActivity() != null) {
            supplierAdapter.setOnItemClickListener((adapter, view, position) -> {
                setResult(3, new Intent().putExtra("result", supplierAdapter.getItem(position).getSupplier()));
                finish();
            });
        }
        supplierAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, recyclerView);
        swipeRefresh.setRefreshing(true);
        initData(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A refresh restarts at page 1; load-more asks for the next page.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            page = Constant.DEFAULT_PAGE;
        } else {
            ++page;
        }
        supplierQuery(isRefresh, page);
    }

    private void supplierQuery(boolean isRefresh, int page) {
        // The page number is sent as "offset"; pages hold 10 rows.
        OkGo.<String>get(ApiStores.PARTNER_LIST)
                .params("offset", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("supplier-response=" + response.body());
                        frameContent.setVisibility(View.VISIBLE);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            switch (jsonObject.getInt("status")) {
                                case Constant.HTTP_OK:
                                    List<SupplierBean> rows = new Gson().fromJson(jsonObject.getJSONArray("rows").toString(),
                                            new TypeToken<List<SupplierBean>>() {
                                            }.getType());
                                    int total = jsonObject.getInt("total");
                                    if (isRefresh) {
                                        supplierAdapter.setNewData(rows);
                                    } else {
                                        supplierAdapter.addData(rows);
                                    }
                                    recyclerView.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                                    noRecords.setVisibility(total > 0 ? View.GONE : View.VISIBLE);
                                    totalPage = (total + Constant.DEFAULT_PAGE_SIZE - 1) / Constant.DEFAULT_PAGE_SIZE;
                                    if (TempSupplierActivity.this.page >= totalPage) {
                                        supplierAdapter.loadMoreEnd();
                                    } else {
                                        supplierAdapter.loadMoreComplete();
                                    }
                                    break;
                                case Constant.HTTP_INVALID:
                                    ToastUtils.showShort(new Gson().fromJson(response.body(), ErrorBean.class).getErrorMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        stopRefresh(swipeRefresh);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        stopRefresh(swipeRefresh);
                    }
                });
    }
}
