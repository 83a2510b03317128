package com.calretec.apps.bshop.features.home.menu.goods.goods_group;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.data.home.menu.goods.goods_group.GGBean;

import org.json.JSONObject;

import top.txwgoogol.adapter.BaseQuickAdapter;

/**
 * 商品组搜索: the goods of the groups whose name holds the keyword typed in the toolbar's search field.
 */
public class GGSearchActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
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
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    SearchView searchView;
    GGAdapter ggAdapter;
    private String keyword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gg_search);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("搜索");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ggAdapter = new GGAdapter();
        recyclerView.setAdapter(ggAdapter);
        ggAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                search(false);
            }
        }, recyclerView);
        ggAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(GGSearchActivity.this, GGDetailActivity.class);
            intent.putExtra("id", String.valueOf(ggAdapter.getItem(position).getId()));
            startActivity(intent);
        });
        swipeRefresh.setEnabled(false);

        searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keyword = query;
                search(true);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void search(boolean isRefresh) {
        page = isRefresh ? Constant.DEFAULT_PAGE : page + 1;
        OkGo.<String>get(ApiStores.GROUP_QUERY)
                .params("offset", page)
                .params("skuName", keyword)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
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
                                    if (page >= totalPage) {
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
                    }
                });
    }
}
