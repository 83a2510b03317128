/*
 * Fetches goods from ApiStores.LIST_QUERY one page at a time and shows them in a list with
 * pull-to-refresh and load-more. onStart starts the first load and builds the adapter; the swipe
 * and load-more listeners both go through initData, which resets or advances the page counter
 * before goodsListQuery sends it. The success callback checks the status field, appends the rows
 * to beanList and works out totalPage. It then replaces or extends the adapter's data and tells
 * the adapter whether more pages remain. Item taps open GoodsDetailActivity with the row's id, and
 * a failed load-more steps page back.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.data.home.menu.goods.SearchBean;
import com.calretec.apps.bshop.features.home.menu.goods.TempGoodsSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.txwgoogol.adapter.BaseQuickAdapter;

public class TempGoodsActivity extends BaseActivity {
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

    /**
     * Holds every row received since the last refresh; each page appends to it, and initData(true)
     * empties it.
     */
    List<SearchBean.RowsBean> beanList = new ArrayList<>();
    /**
     * The last parsed response, replaced on each HTTP_OK reply.
     */
    SearchBean searchBean;
    TempGoodsSearchAdapter tempGoodsSearchAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binder looks its views up in common_list, so setContentView has to come before
        // ButterKnife.bind.
        setContentView(R.layout.common_list);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The action-bar title is blanked because the title TextView set below shows the heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("商品");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen; the event is
        // still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // RefreshLayout
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // The spinner is switched on by hand because setRefreshing does not fire the refresh
        // listener, so initData is called directly.
        swipeRefresh.setRefreshing(true);
        initData(true);

        // RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The first page's callback fills this adapter once the reply arrives.
        tempGoodsSearchAdapter = new TempGoodsSearchAdapter();
        recyclerView.setAdapter(tempGoodsSearchAdapter);
        swipeRefresh.setOnRefreshListener(() -> onSwipeRefresh());
        // Reaching the end of the list calls initData(false), which advances page before
        // requesting the next page.
        tempGoodsSearchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, recyclerView);

    }

    private void onSwipeRefresh() {
        // runOnUiThread runs the block at once when already on the UI thread; any exception from
        // starting the request is printed and swallowed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    initData(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A refresh resets page to Constant.DEFAULT_PAGE and empties beanList, while a load-more
     * increments page. Either way the chosen page goes to goodsListQuery, and isRefresh later
     * decides whether the adapter's data is replaced or extended.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            clearList();

            // 回到第一页
            page = Constant.DEFAULT_PAGE;
        } else {
            page++;
        }
        goodsListQuery(isRefresh, page);

    }

    private void clearList() {
        if (beanList != null && !beanList.equals("")) {
            beanList.clear();
        }
    }

    private void goodsListQuery(boolean isRefresh, int page) {
        // The page number is sent as the offset query parameter.
        OkGo.<String>get(ApiStores.LIST_QUERY)
                .params("offset", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // frameContent is shown for any reply that reaches onSuccess, whatever its
                        // status.
                        frameContent.setVisibility(View.VISIBLE);
                        Logger.d("list-query-response=" + response.body());

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");

                            // Only HTTP_OK and HTTP_INVALID are handled; for any other status
                            // nothing happens beyond stopping the refresh below.
                            switch (status) {
                                case Constant.HTTP_OK:
                                    // Any parse error or exception here lands in the catch below,
                                    // after which stopRefresh still runs.
                                    searchBean = new Gson().fromJson(response.body(), SearchBean.class);

                                    // 解析到beanList
                                    beanList.addAll(searchBean.getRows());

                                    if (searchBean.getRows().size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        noRecords.setVisibility(View.GONE);

                                        // Ceiling division: with a page size of 10, a total of 25
                                        // gives 25 / 10 + 1 = 3 pages, and a total of 20 gives 2.
                                        if (searchBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0) {
                                            totalPage = searchBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;
                                        } else {
                                            totalPage = searchBean.getTotal() / Constant.DEFAULT_PAGE_SIZE + 1;
                                        }

                                        // With a single page the reply holds the whole list, so
                                        // the data is replaced even on a load-more.
                                        if (totalPage == 1) {
                                            tempGoodsSearchAdapter.setNewData(searchBean.getRows());
                                        } else {
                                            if (isRefresh) {
                                                tempGoodsSearchAdapter.setNewData(searchBean.getRows());
                                            } else {
                                                tempGoodsSearchAdapter.addData(searchBean.getRows());
                                            }
                                        }

                                        // More data is possible only when the total exceeds one
                                        // page and this reply was full. Example with size 10 and
                                        // total 25, so 3 pages: a full reply while page is 2 calls
                                        // loadMoreComplete, and a full reply while page is 3 calls
                                        // loadMoreEnd. A 5-row reply ends loading through the else
                                        // branch.
                                        if (searchBean.getTotal() > Constant.DEFAULT_PAGE_SIZE && searchBean.getRows().size() >= Constant.DEFAULT_PAGE_SIZE) {
                                            if (searchBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0 && TempGoodsActivity.this.page == totalPage) {
                                                tempGoodsSearchAdapter.loadMoreEnd();
                                            } else {
                                                tempGoodsSearchAdapter.loadMoreComplete();
                                            }

                                        } else {
                                            tempGoodsSearchAdapter.loadMoreEnd();
                                        }

                                        // The listener is set again on each non-empty reply. It
                                        // looks the row up by adapter position and passes the
                                        // row's id as a String extra named "id".
                                        tempGoodsSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
                                            Intent intent = new Intent(TempGoodsActivity.this, GoodsDetailActivity.class);
                                            intent.putExtra("id", String.valueOf(tempGoodsSearchAdapter.getItem(position).getId()));
                                            startActivity(intent);
                                        });
                                    } else {
                                        // 没有记录
                                        recyclerView.setVisibility(View.GONE);
                                        noRecords.setVisibility(View.VISIBLE);
                                    }
                                    break;

                                case Constant.HTTP_INVALID:
                                    // The error body is parsed as an ErrorBean, and its message is
                                    // shown as a toast.
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Placed after the try, so the spinner stops whether parsing succeeded,
                        // failed, or met an unhandled status.
                        stopRefresh(swipeRefresh);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request also stops the spinner; on a refresh, page keeps the
                        // default value set in initData.
                        stopRefresh(swipeRefresh);
                        // A failed load-more steps back, so a tap on the footer asks for that page
                        // again.
                        if (!isRefresh) {
                            TempGoodsActivity.this.page--;
                            tempGoodsSearchAdapter.loadMoreFail();
                        }
                    }
                });
    }

}
