/*
 * Shows a paged list of check records fetched with OkGo from ApiStores.GOODS_CHECK, with
 * pull-to-refresh, load-more paging and links to the add and detail screens. onStart sets up the
 * spinner, adapter and listeners and starts a refresh. initData sets the page counter and
 * checkQuery sends it. The response callbacks then fill CheckAdapter, toggle the empty-list view
 * and set the adapter's load-more footer from the reported total. page, totalPage and
 * checkBeanList are shared across these calls, so a refresh has to reset page before its request
 * goes out.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.data.home.menu.goods.check.CheckBean;
import com.calretec.apps.bshop.widget.BShopDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import top.txwgoogol.adapter.BaseQuickAdapter;

public class CheckActivity extends AppCompatActivity {

    /**
     * Current page number. A refresh resets it to Constant.DEFAULT_PAGE, each load-more raises it
     * by one, and a failed load-more lowers it again; checkQuery sends this value as offset.
     */
    protected int page = Constant.DEFAULT_PAGE;
    // <editor-fold desc="成员变量">
    CheckAdapter checkAdapter;
    /**
     * Last response parsed with status HTTP_OK; each such reply replaces it.
     */
    CheckBean checkBean;
    /**
     * Every row fetched since the last refresh, in arrival order.
     */
    List<CheckBean.RowsBean> checkBeanList = new ArrayList<>();
    /**
     * Page count worked out from the total in the last non-empty response; compared with page to
     * decide whether the load-more footer ends.
     */
    protected int totalPage;
    // </editor-fold>

    // <editor-fold desc="视图绑定">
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
    @BindView(R.id.add_check)
    TextView addCheck;
    // </editor-fold>

    /**
     * 初始化界面视图
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        // ButterKnife.bind has to follow setContentView, because it looks the annotated views up
        // in that layout; every later use of toolbar, title and the list depends on it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 返回图标
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("盘点");
    }

    /**
     * 向列表调配数据
     */
    @Override
    protected void onStart() {
        super.onStart();
        swipeRefresh.setColorSchemeResources(//指定颜色
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        // The spinner is switched on by hand for the first load, since no pull gesture started it;
        // checkQuery's callbacks switch it off.
        swipeRefresh.setRefreshing(true);
        // onStart runs again each time the screen comes back into view, for example after the add
        // or detail screen closes, so the list reloads from the first page every time.
        initData(true);
        swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));//设置布局管理器，纵向
        // A new adapter is built on every onStart, so the rows shown afterwards come only from the
        // fresh responses.
        checkAdapter = new CheckAdapter();
        recyclerView.setAdapter(checkAdapter);
        // The adapter calls this when the list needs its next page; initData(false) moves page
        // forward before the request.
        checkAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, recyclerView);
    }

    /**
     * Pull-to-refresh handler. It runs a full refresh from the first page and prints any exception
     * instead of passing it on.
     */
    private void onSwipeRefresh() {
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen; search only shows a toast.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.search:
                ToastUtils.showShort("点击了搜索");
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The add button opens CheckAddActivity; coming back to this screen reloads the list through
     * onStart.
     */
    @OnClick(R.id.add_check)
    public void onViewClicked() {
        ActivityUtils.startActivity(CheckAddActivity.class);
    }


    // <editor-fold desc="功能函数">

    private void initData(boolean isRefresh) {
        // A refresh empties the collected rows and restarts paging; a load-more only advances the
        // counter. So two load-mores after a refresh send DEFAULT_PAGE + 1 and then DEFAULT_PAGE +
        // 2.
        if (isRefresh) {
            clearList();
            page = Constant.DEFAULT_PAGE;//重新刷新，页数归位
        } else {
            page++;
        }
        checkQuery(isRefresh, page);
    }

    private void clearList() {
        if (checkBeanList != null && !checkBeanList.equals("")) {
            checkBeanList.clear();
        }
    }

    private void checkQuery(boolean isRefresh, int offset) {
        // The page number itself goes out as the offset parameter, not a count of rows.
        OkGo.<String>get(ApiStores.GOODS_CHECK)
                .params("offset", offset) // 页数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("check-response=" + response.body());
                        try {
                            // status is read from the raw JSON first, so the body is mapped to
                            // CheckBean only when it reports HTTP_OK. A body that is not JSON, or
                            // has no status, throws into the catch below.
                            switch (new JSONObject(response.body()).getInt("status")) {
                                case Constant.HTTP_OK:
                                    checkBean = new Gson().fromJson(response.body(), CheckBean.class);
                                    // Rows are appended to checkBeanList on refresh and load-more
                                    // alike, which is why initData empties it before a refresh.
                                    checkBeanList.addAll(checkBean.getRows());
                                    // An empty rows array, whether on the first page or a later
                                    // one, hides the list and shows noRecords in the else branch
                                    // below.
                                    if (checkBean.getRows().size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        noRecords.setVisibility(View.GONE);
                                        // 设置总页数
                                        if (checkBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0) {
                                            totalPage = checkBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;
                                        } else {
                                            totalPage = checkBean.getTotal() / Constant.DEFAULT_PAGE_SIZE + 1;
                                        }
                                        // A single-page result or a refresh replaces the adapter's
                                        // rows; only later pages of a multi-page result are
                                        // appended.
                                        if (totalPage == 1) {
                                            checkAdapter.setNewData(checkBean.getRows());
                                        } else if (isRefresh) {
                                            checkAdapter.setNewData(checkBean.getRows());
                                        } else {
                                            checkAdapter.addData(checkBean.getRows());
                                        }
                                        // The footer stays open only when the total exceeds one
                                        // page, this page came back full, and page has not reached
                                        // totalPage. With a page size of 10 and a total of 30, a
                                        // full page where page equals totalPage ends it. A total
                                        // of 8, or a short page of 7 rows, takes the else branch
                                        // and ends it as well.
                                        if (checkBean.getTotal() > Constant.DEFAULT_PAGE_SIZE && checkBean.getRows().size() >= Constant.DEFAULT_PAGE_SIZE) { //比较页面个数和每页加载个数
                                            //加载下一页
                                            if (checkBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0 && page == totalPage) {//加载到最后一页
                                                checkAdapter.loadMoreEnd();
                                            } else {
                                                checkAdapter.loadMoreComplete();
                                            }
                                        } else {
                                            checkAdapter.loadMoreEnd();
                                        }
                                        // The position is looked up in the adapter's rows. The row's
                                        // id and receipt number go to the detail screen as strings.
                                        checkAdapter.setOnItemClickListener((adapter, view, position) -> {
                                            Intent intent = new Intent(CheckActivity.this, CheckDetailActivity.class);
                                            intent.putExtra("id", String.valueOf(checkAdapter.getItem(position).getId()));
                                            intent.putExtra("receiptNo", String.valueOf(checkAdapter.getItem(position).getReceiptNo()));
                                            startActivity(intent);
                                        });
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        noRecords.setVisibility(View.VISIBLE);
                                    }
                                    break;

                                // A rejected request shows the server's errorMessage as a toast
                                // and leaves the list and footer as they were.
                                case Constant.HTTP_INVALID:
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;

                                default:
                                    break;
                            }
                            // The loading dialog is hidden here only if the body was handled
                            // without throwing.
                            BShopDialog.loadingHide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This check sits outside the try, so the refresh spinner stops even when
                        // parsing failed.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // 取消Dialog
                        BShopDialog.loadingHide();
                        // The spinner stops for every failure, whether from a refresh or a
                        // load-more.
                        swipeRefresh.setRefreshing(false);
                        // A failed load-more steps back, so a tap on the footer asks for that page
                        // again.
                        if (!isRefresh) {
                            page--;
                            checkAdapter.loadMoreFail();
                        }
                    }
                });
    }

// </editor-fold>


}
