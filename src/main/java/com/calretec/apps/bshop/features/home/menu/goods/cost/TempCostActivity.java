/*
 * Shows a paged list of cost adjustments fetched from the cost list endpoint. Pull-to-refresh and
 * the adapter's load-more both go through initData, which resets or advances the page counter and
 * passes it to costQuery. The asynchronous response then replaces or appends rows and switches
 * between the list and the empty message. It also recomputes totalPage and tells the adapter
 * whether more pages remain. The refresh spinner is stopped on both success and error.
 */
package com.calretec.apps.bshop.features.home.menu.goods.cost;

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
import com.calretec.apps.bshop.data.home.menu.goods.cost.CostBean;

import org.json.JSONObject;

import top.txwgoogol.adapter.BaseQuickAdapter;

/**
 * 商品管理 - 成本调价: cost adjustments page by page, with pull-to-refresh and load-more.
 */
public class TempCostActivity extends BaseActivity {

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

    /**
     * Created in onCreate before the first request, because the response callback writes into it.
     */
    CostAdapter costAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        // Binding has to follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("成本调价");

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(() -> initData(true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        costAdapter = new CostAdapter();
        recyclerView.setAdapter(costAdapter);
        // Each load-more trigger from the adapter calls initData(false), which advances page by
        // one before requesting.
        costAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, recyclerView);
        // The spinner is switched on by hand because setRefreshing does not fire the refresh
        // listener, so the first load calls initData directly.
        swipeRefresh.setRefreshing(true);
        initData(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cost, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter and batch items only show a toast; returning super keeps the default handling
        // for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.filter:
                ToastUtils.showShort("筛选");
                break;
            case R.id.batch:
                ToastUtils.showShort("操作管理");
                break;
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
            // The counter moves before the request is sent, so the success handler compares
            // totalPage against the page just requested.
            ++page;
        }
        costQuery(isRefresh, page);
    }

    /**
     * isRefresh decides whether the response replaces the adapter's rows or is appended to them.
     */
    private void costQuery(boolean isRefresh, int page) {
        // The page number is sent as "offset"; pages hold 10 rows.
        OkGo.<String>get(ApiStores.COST_LIST)
                .params("offset", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("cost-response=" + response.body());
                        // The content frame becomes visible on any successful HTTP response, even
                        // when the status field reports an invalid request.
                        frameContent.setVisibility(View.VISIBLE);
                        try {
                            // The body is parsed twice, once as a JSONObject to read status and
                            // then by Gson for the matching case. A status other than the two
                            // handled changes nothing on screen.
                            switch (new JSONObject(response.body()).getInt("status")) {
                                case Constant.HTTP_OK:
                                    CostBean costBean = new Gson().fromJson(response.body(), CostBean.class);
                                    if (isRefresh) {
                                        costAdapter.setNewData(costBean.getRows());
                                    } else {
                                        costAdapter.addData(costBean.getRows());
                                    }
                                    // total counts rows across all pages, so a total of zero hides
                                    // the list and shows noRecords instead.
                                    recyclerView.setVisibility(costBean.getTotal() > 0 ? View.VISIBLE : View.GONE);
                                    noRecords.setVisibility(costBean.getTotal() > 0 ? View.GONE : View.VISIBLE);
                                    // Ceiling division gives the page count: with a page size of
                                    // 10 and a total of 25, (25 + 9) / 10 = 3 pages, and a total
                                    // of 0 gives 0.
                                    totalPage = (costBean.getTotal() + Constant.DEFAULT_PAGE_SIZE - 1) / Constant.DEFAULT_PAGE_SIZE;
                                    // Once the requested page reaches the last one, loadMoreEnd
                                    // stops further load-more requests; otherwise loadMoreComplete
                                    // lets the next one fire. For example, page 3 of 3 ends.
                                    if (TempCostActivity.this.page >= totalPage) {
                                        costAdapter.loadMoreEnd();
                                    } else {
                                        costAdapter.loadMoreComplete();
                                    }
                                    break;
                                case Constant.HTTP_INVALID:
                                    ToastUtils.showShort(new Gson().fromJson(response.body(), ErrorBean.class).getErrorMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            // A parse or mapping failure is only printed, and the spinner is still
                            // stopped below.
                            e.printStackTrace();
                        }
                        // Runs after every status branch and after a caught exception, so the
                        // spinner does not stay on after a response.
                        stopRefresh(swipeRefresh);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network or HTTP error the rows shown are left unchanged and only
                        // the spinner is stopped.
                        super.onError(response);
                        stopRefresh(swipeRefresh);
                    }
                });
    }
}
