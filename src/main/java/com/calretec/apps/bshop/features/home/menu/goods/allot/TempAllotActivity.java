/*
 * Lists allotment records from the ALLOT_QUERY endpoint with pull-to-refresh and paged load-more,
 * and opens AllotDetailActivity for a tapped row. Control runs from onStart, a swipe or the
 * adapter's load-more callback into initData, which sets the page counter and calls allotQuery.
 * The response handler reads the status, fills beanList and the adapter, computes the page count
 * and decides whether the load-more footer stays active. page and totalPage are inherited fields
 * shared between the request and its callback, and a failed load-more rolls page back.
 */
package com.calretec.apps.bshop.features.home.menu.goods.allot;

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
import com.calretec.apps.bshop.data.home.menu.goods.allot.AllotBean;
import com.calretec.apps.bshop.widget.BShopDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import top.txwgoogol.adapter.BaseQuickAdapter;

public class TempAllotActivity extends BaseActivity {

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
     * Rebuilt on each onStart, so the list and its listeners start fresh whenever the activity
     * becomes visible again.
     */
    AllotAdapter allotAdapter;
    /**
     * Holds the latest parsed page and is replaced on every successful response.
     */
    AllotBean allotBean;
    /**
     * Holds every row loaded since the last refresh, in adapter order.
     */
    List<AllotBean.RowsBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so the title and
        // up-arrow calls must follow it.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("调拨");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

        /**开启下拉刷新*/
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // The spinner is shown by hand because setRefreshing does not fire the refresh listener;
        // initData(true) then loads the first page.
        swipeRefresh.setRefreshing(true);
        // This request starts before the adapter below is created; OkGo delivers its callback
        // later on the main thread, after onStart has returned and allotAdapter is set.
        initData(true);
        swipeRefresh.setOnRefreshListener(
                () -> onSwipeRefresh());

        recyclerView.setLayoutManager(new LinearLayoutManager(TempAllotActivity.this, LinearLayoutManager.VERTICAL, false));
        allotAdapter = new AllotAdapter();
        recyclerView.setAdapter(allotAdapter);

        // Reaching the footer asks for the next page through initData(false), which advances page
        // before the request.
        allotAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, recyclerView);
    }

    private void onSwipeRefresh() {
        // Posts the reload to the UI thread and prints any exception thrown while starting it
        // instead of letting it propagate.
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

    private void initData(boolean isRefresh) {
        // A refresh empties beanList and restarts at Constant.DEFAULT_PAGE, while a load-more
        // moves one page on. Example: the third request after a refresh, counting the refresh,
        // sends DEFAULT_PAGE + 2.
        if (isRefresh) {
            clearList();
            page = Constant.DEFAULT_PAGE;
        } else {
            ++page;
        }
        allotQuery(isRefresh, page);
    }

    private void clearList() {
        if (beanList != null && !beanList.equals("")) {
            beanList.clear();
        }
    }

    private void allotQuery(boolean isRefresh, int page) {
        // The page number is sent as the offset query parameter.
        OkGo.<String>get(ApiStores.ALLOT_QUERY)
                .params("offset", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("group-response=" + response.body());
                        // The content frame is shown on any successful HTTP response, whatever
                        // status the body carries.
                        frameContent.setVisibility(View.VISIBLE);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // The status field in the body, not the HTTP code, picks the branch; a
                            // status other than HTTP_OK or HTTP_INVALID only hides the loading
                            // dialog and stops the spinner.
                            switch (jsonObject.getInt("status")) {
                                case Constant.HTTP_OK:
                                    allotBean = new Gson().fromJson(response.body(), AllotBean.class);
                                    // Rows are appended even on a refresh, because initData has
                                    // already cleared beanList by then.
                                    beanList.addAll(allotBean.getRows());
                                    if (allotBean.getRows().size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        noRecords.setVisibility(View.GONE);
                                        // totalPage is the ceiling of total divided by the page
                                        // size. Example with a page size of 10: total 20 gives 2
                                        // pages, and total 25 gives 2 + 1 = 3.
                                        if (allotBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0) {
                                            /**能够整除*/
                                            totalPage = allotBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;
                                        } else {
                                            totalPage = allotBean.getTotal() / Constant.DEFAULT_PAGE_SIZE + 1;
                                        }
                                        // A single-page result or a refresh replaces the adapter's
                                        // rows; a load-more appends the page after the rows
                                        // already shown.
                                        if (totalPage == 1) {
                                            allotAdapter.setNewData(allotBean.getRows());
                                        } else {
                                            if (isRefresh) {
                                                allotAdapter.setNewData(allotBean.getRows());
                                            } else {
                                                allotAdapter.addData(allotBean.getRows());
                                            }
                                        }
                                        /**判断是否隐藏加载更多*/
                                        if (allotBean.getTotal() > Constant.DEFAULT_PAGE_SIZE && allotBean.getRows().size() >= Constant.DEFAULT_PAGE_SIZE) {
                                            if (allotBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0 && TempAllotActivity.this.page == totalPage) {
                                                allotAdapter.loadMoreEnd();
                                            } else {
                                                allotAdapter.loadMoreComplete();
                                            }
                                        } else {
                                            allotAdapter.loadMoreEnd();
                                        }

                                        // This listener is set again after every successful page.
                                        // The position indexes the adapter's rows.
                                        allotAdapter.setOnItemClickListener((adapter, view, position) -> {
                                            Intent intent = new Intent(TempAllotActivity.this, AllotDetailActivity.class);
                                            intent.putExtra("id", String.valueOf(allotAdapter.getItem(position).getId()));
                                            startActivity(intent);
                                        });
                                    } else {
                                        // An empty result hides the list and shows the no-records
                                        // text, leaving the adapter's rows and footer as they
                                        // were.
                                        recyclerView.setVisibility(View.GONE);
                                        noRecords.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case Constant.HTTP_INVALID:
                                    // The server's error message is shown as a short toast and the
                                    // list is left unchanged.
                                    ToastUtils.showShort(new Gson().fromJson(response.body(), ErrorBean.class).getErrorMessage());
                                    break;
                            }
                            // Skipped if parsing throws, since it sits inside the try; stopping
                            // the spinner below runs either way.
                            BShopDialog.loadingHide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        stopRefresh(swipeRefresh);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Stops the spinner whether the failed request was a refresh or a
                        // load-more.
                        stopRefresh(swipeRefresh);
                        // A failed load-more steps back, so a tap on the footer asks for that page
                        // again.
                        if (!isRefresh) {
                            TempAllotActivity.this.page--;
                            allotAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
