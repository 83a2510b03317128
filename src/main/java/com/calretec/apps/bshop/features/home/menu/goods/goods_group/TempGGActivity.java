package com.calretec.apps.bshop.features.home.menu.goods.goods_group;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.data.home.menu.goods.goods_group.GGBean;

import org.json.JSONObject;

import top.txwgoogol.adapter.BaseQuickAdapter;

/**
 * 商品组: the paged list of yd/sku/group/query. A row opens its detail; the menu leads to search and management.
 */
public class TempGGActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.no_order)
    TextView noOrder;
    @BindView(R.id.no_goods)
    TextView noGoods;
    @BindView(R.id.no_records)
    TextView noRecords;
    @BindView(R.id.no_notification)
    TextView noNotification;
    @BindView(R.id.net_error)
    TextView netError;
    @BindView(R.id.server_error)
    TextView serverError;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    GGAdapter ggAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("商品组");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ggAdapter = new GGAdapter();
        recyclerView.setAdapter(ggAdapter);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(() -> initData(true));
        ggAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, recyclerView);
        ggAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(TempGGActivity.this, GGDetailActivity.class);
            intent.putExtra("id", String.valueOf(ggAdapter.getItem(position).getId()));
            startActivity(intent);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded from page 1 each time the screen comes back, so goods added meanwhile show.
        swipeRefresh.setRefreshing(true);
        initData(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_temp_gg, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.search:
                ActivityUtils.startActivity(GGSearchActivity.class);
                break;
            case R.id.manage:
                ActivityUtils.startActivity(GGActivity.class);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initData(boolean isRefresh) {
        if (isRefresh) {
            page = Constant.DEFAULT_PAGE;
        } else {
            page++;
        }
        groupQuery(isRefresh, page);
    }

    private void groupQuery(boolean isRefresh, int page) {
        OkGo.<String>get(ApiStores.GROUP_QUERY)
                .params("offset", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("temp-group-response=" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            switch (jsonObject.getInt("status")) {
                                case Constant.HTTP_OK:
                                    GGBean bean = new Gson().fromJson(response.body(), GGBean.class);
                                    totalPage = (bean.getTotal() + Constant.DEFAULT_PAGE_SIZE - 1) / Constant.DEFAULT_PAGE_SIZE;
                                    if (isRefresh) {
                                        ggAdapter.setNewData(bean.getRows());
                                    } else {
                                        ggAdapter.addData(bean.getRows());
                                    }
                                    noRecords.setVisibility(ggAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                                    if (TempGGActivity.this.page >= totalPage) {
                                        ggAdapter.loadMoreEnd();
                                    } else {
                                        ggAdapter.loadMoreComplete();
                                    }
                                    break;
                                case Constant.HTTP_INVALID:
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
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
