/*
 * Shows a paged stock list with pull-to-refresh and load-more, and opens GGDetailActivity for a
 * tapped row. onStart starts a first refresh and builds the adapter. initData either resets to the
 * first page or moves to the next one, and stockQuery fetches that page. The response callback
 * parses the status, adds the rows to beanList, replaces or appends the adapter's data, and
 * decides whether load-more has finished. The page and totalPage fields are shared between
 * initData and the callbacks, and a failed load-more steps page back.
 */
package com.calretec.apps.bshop.features.home.menu.goods.stock;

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

import com.blankj.utilcode.util.SPUtils;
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
import com.calretec.apps.bshop.data.home.menu.goods.stock.StockBean;
import com.calretec.apps.bshop.features.home.menu.goods.goods_group.GGDetailActivity;
import com.calretec.apps.bshop.widget.BShopDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import top.txwgoogol.adapter.BaseQuickAdapter;

public class TempStockActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.title) TextView title;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.no_order) TextView noOrder;
    @BindView(R.id.no_goods) TextView noGoods;
    @BindView(R.id.no_records) TextView noRecords;
    @BindView(R.id.no_notification) TextView noNotification;
    @BindView(R.id.net_error) TextView netError;
    @BindView(R.id.server_error) TextView serverError;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.frame_content) FrameLayout frameContent;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
    /**
     * Holds the most recently parsed successful response.
     */
    StockBean stockBean;
    /**
     * Rows from every loaded page are added here and the list is emptied on refresh; the adapter
     * receives each page's rows separately.
     */
    List<StockBean.RowsBean> beanList = new ArrayList<>();
    StockAdapter stockAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        // Has to follow setContentView, otherwise the bound ids would not be found in the window.
        ButterKnife.bind(this);
        //设置导航栏
        setSupportActionBar(toolbar);
        // The action-bar title is left empty because the title TextView inside the toolbar shows
        // the screen name.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("库存");
    }

    /**
     * Called by the swipe listener and always reloads from the first page.
     */
    private void onSwipeRefresh(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //从服务器端刷新数据
                    initData(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home: //点击导航栏按钮的id固定为android.R.id.home
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Shows the spinner straight away; stopRefresh in either callback hides it again.
        swipeRefresh.setRefreshing(true);
        // Runs before stockAdapter is assigned below, which works because the response callback is
        // delivered on the main thread only after onStart returns. Because onStart runs each time
        // the screen becomes visible, coming back always reloads the first page into a new
        // adapter.
        initData(true);
        //下拉刷新时刷新recycler
        swipeRefresh.setOnRefreshListener(() -> onSwipeRefresh());
        //加载显示recycler
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        stockAdapter = new StockAdapter();
        recyclerView.setAdapter(stockAdapter);
        // When the list reaches its end and load-more has not been ended, this asks initData for
        // the next page.
        stockAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, recyclerView);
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
     * isRefresh true resets to page 1 and empties beanList; false moves to the next page.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh){
            clearList();
            // For example, after a refresh the offset sent is DEFAULT_PAGE; two later load-mores
            // send DEFAULT_PAGE + 1 and then DEFAULT_PAGE + 2.
            page = Constant.DEFAULT_PAGE;
        }else {
            page++;
        }
        stockQuery(isRefresh, page);
    }

    private void clearList() {
        if (beanList != null
                && !beanList.equals("")){
            beanList.clear();
        }
    }

    /**
     * 查询库存
     * @param isRefresh true 刷新 false 加载更多
     */
    private void stockQuery(boolean isRefresh, int page){
        // Sends the stored "uid" as the Authorization header and the page number as the "offset"
        // parameter. OkGo calls back on the main thread, so the callbacks can touch views
        // directly.
        OkGo.<String>get(ApiStores.STOCK)
                .headers("Authorization", SPUtils.getInstance().getString("uid"))
                .params("offset", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        frameContent.setVisibility(View.VISIBLE);
                        Logger.d("stock-response=" + response.body());
                        try {
                            // The status is read from the JSON body, not from the HTTP code. Only
                            // HTTP_OK and HTTP_INVALID are handled; any other value changes
                            // nothing except hiding the loading dialog.
                            switch (new JSONObject(response.body()).getInt("status")) {
                                case Constant.HTTP_OK:
                                    stockBean = new Gson().fromJson(response.body(), StockBean.class);

                                    beanList.addAll(stockBean.getRows());
                                    // This is a ceiling division. With a page size of 10, a total
                                    // of 25 gives 2 remainder 5, so totalPage is 3; a total of 20
                                    // gives 2. A total of 0 gives 0, so the isRefresh branch below
                                    // sets empty data.
                                    if (stockBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0){
                                        totalPage = stockBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;
                                    }else {
                                        totalPage = stockBean.getTotal() / Constant.DEFAULT_PAGE_SIZE + 1;
                                    }
                                    // With a single page the rows always replace the adapter's
                                    // data, whatever isRefresh says.
                                    if (totalPage == 1){
                                        stockAdapter.setNewData(stockBean.getRows());
                                    }else {
                                        //下拉刷新时直接替换数据
                                        if (isRefresh){
                                            stockAdapter.setNewData(stockBean.getRows());
                                            //加载时添加至末尾
                                        }else {
                                            stockAdapter.addData(stockBean.getRows());
                                        }
                                    }
                                    //停止加载
                                    if (stockBean.getTotal() > Constant.DEFAULT_PAGE_SIZE
                                            && stockBean.getRows().size() >= Constant.DEFAULT_PAGE_SIZE){
                                        if (stockBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0
                                                && TempStockActivity.this.page == totalPage){
                                            stockAdapter.loadMoreEnd();
                                        }else {
                                            stockAdapter.loadMoreComplete();
                                        }
                                    }else {
                                        stockAdapter.loadMoreEnd();
                                    }
                                    // The click listener is set again on every successful load;
                                    // the id is read from the adapter's row at the clicked position.
                                    stockAdapter.setOnItemClickListener((adapter, view, position) -> {
                                        Intent intent = new Intent(TempStockActivity.this, GGDetailActivity.class);
                                        intent.putExtra("id", String.valueOf(stockAdapter.getItem(position).getId()));
                                        startActivity(intent);
                                    });
                                    break;
                                case Constant.HTTP_INVALID:
                                    // Shows the server's error message from the body as a toast.
                                    ToastUtils.showShort(new Gson().fromJson(response.body(), ErrorBean.class).getErrorMessage());
                                    break;
                            }
                            // An exception anywhere above skips this line and goes to the catch,
                            // but stopRefresh below still runs.
                            BShopDialog.loadingHide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        stopRefresh(swipeRefresh);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed refresh leaves page at the first page and beanList already
                        // emptied by initData.
                        stopRefresh(swipeRefresh);
                        // A failed load-more steps back, so a tap on the footer asks for that page
                        // again.
                        if (!isRefresh) {
                            TempStockActivity.this.page--;
                            stockAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
