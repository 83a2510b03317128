/*
 * Lists the recorded sales, fetched page by page from ApiStores.ORDER_QUERY into a RecordAdapter.
 * initView builds the toolbar and the list. initListener wires pull-to-refresh and load-more to
 * query and starts the first load, so it relies on initView having already created the adapter.
 * query keeps the inherited page and totalPage fields in step with the adapter: a refresh resets
 * to the first page and replaces the rows, while a load-more asks for the next page and appends.
 * Both the success and the error callback stop the refresh spinner.
 */
package com.calretec.apps.bshop.features.home.header.scan.history;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.calretec.apps.bshop.data.home.head.RecordBean;

import org.json.JSONObject;

/**
 * The sales history: orders from order/morder/query, newest first, 10 a page, pull to refresh and
 * load more.
 */
public class RecordActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.no_records)
    TextView noRecords;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Created in initView and shared by the refresh, load-more and query paths.
     */
    private RecordAdapter recordAdapter;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.common_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("销售记录");
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recordAdapter = new RecordAdapter();
        recyclerView.setAdapter(recordAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both gestures go through query: true restarts from the first page, and false moves one
        // page on.
        swipeRefresh.setOnRefreshListener(() -> query(true));
        recordAdapter.setOnLoadMoreListener(() -> query(false), recyclerView);
        // Shows the spinner for the first load, which is started directly rather than by a pull.
        startRefresh(swipeRefresh);
        query(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void query(boolean isRefresh) {
        // The page counter moves before the request is sent, so the checks in the callback compare
        // against the page just asked for.
        page = isRefresh ? Constant.DEFAULT_PAGE : page + 1;
        OkGo.<String>get(ApiStores.ORDER_QUERY)
                .params("offset", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("=record=" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only the status field is read at first. The body is parsed into a
                            // bean only for the two codes handled, and any other status leaves the
                            // list untouched.
                            switch (jsonObject.getInt("status")) {
                                case Constant.HTTP_OK:
                                    RecordBean recordBean = new Gson().fromJson(response.body(), RecordBean.class);
                                    // Uses ceiling division. A total of 25 with a page size of 10
                                    // gives (25 + 9) / 10 = 3 pages, and a total of 0 gives 0
                                    // pages.
                                    totalPage = (recordBean.getTotal() + Constant.DEFAULT_PAGE_SIZE - 1) / Constant.DEFAULT_PAGE_SIZE;
                                    if (isRefresh) {
                                        // setNewData replaces the shown rows; addData appends the
                                        // new page after them.
                                        recordAdapter.setNewData(recordBean.getRows());
                                    } else {
                                        recordAdapter.addData(recordBean.getRows());
                                    }
                                    // Once the page reaches totalPage, loadMoreEnd stops further
                                    // load-more requests. Otherwise loadMoreComplete lets the next
                                    // one fire.
                                    if (page >= totalPage) {
                                        recordAdapter.loadMoreEnd();
                                    } else {
                                        recordAdapter.loadMoreComplete();
                                    }
                                    // The empty text follows the server's total, not the number of
                                    // rows received.
                                    noRecords.setVisibility(recordBean.getTotal() > 0 ? View.GONE : View.VISIBLE);
                                    break;
                                case Constant.HTTP_INVALID:
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            // A body that is not JSON, or one without a status field, ends up
                            // here. The error is only printed, and the spinner is still stopped
                            // below.
                            e.printStackTrace();
                        }
                        stopRefresh(swipeRefresh);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request keeps the rows already shown, and only the spinner
                        // stops.
                        super.onError(response);
                        stopRefresh(swipeRefresh);
                    }
                });
    }
}
