/*
 * Shows one paged list of billing rows fetched from ApiStores.ORDER_QUERY_DETAIL, loading lazily
 * the first time the fragment becomes visible to the user. The first visit and pull-to-refresh
 * call initData(true), which clears the collected rows and resets the inherited page counter. The
 * adapter's load-more footer calls initData(false), which advances that counter. Both paths go
 * through groupQuery, whose callback parses the response, fills or extends the adapter, works out
 * the inherited totalPage, decides whether more pages remain and stops the refresh spinner.
 * Tapping a row opens BillingDetailActivity with that row's id.
 */
package com.calretec.apps.bshop.features.home.menu.billing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseLazyFragment;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.data.home.menu.billing.BillingBean;
import com.calretec.apps.bshop.widget.BShopDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import top.txwgoogol.adapter.BaseQuickAdapter;

public class WaitMoneyBillingFragment extends BaseLazyFragment {

    /**
     * ButterKnife.bind in onCreateView looks these views up by id in the swipe_list layout, and
     * unbinder.unbind in onDestroy sets them back to null.
     */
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
    /**
     * Returned by ButterKnife.bind; onDestroy releases the bindings through it, so onCreateView
     * must have run before the fragment is destroyed.
     */
    Unbinder unbinder;

    /**
     * Created in onCreateView; each successful response either replaces its rows with setNewData
     * or appends to them with addData.
     */
    BillingAdapter billingAdapter;
    /**
     * Holds the most recently parsed response body and is overwritten on each response whose
     * status is HTTP_OK.
     */
    BillingBean billingBean;
    /**
     * Collects the rows received since the last refresh; clearList empties it when a refresh
     * starts.
     */
    List<BillingBean.RowsBean> beanList = new ArrayList<>();

    /**
     * Builds a new fragment and stores the given string in its arguments bundle under the key
     * "status".
     */
    public static WaitMoneyBillingFragment instance(String status) {
        WaitMoneyBillingFragment fragment = new WaitMoneyBillingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.swipe_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The spinner uses the app's primary colour, and a pull calls onSwipeRefresh, which
        // reloads from the first page.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // Reaching the adapter's load-more footer calls initData(false), which requests the next
        // page.
        billingAdapter = new BillingAdapter();
        recyclerView.setAdapter(billingAdapter);
        billingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, recyclerView);
        return view;
    }

    /**
     * Runs on the first time the fragment is shown. The spinner is started by hand because this
     * first load does not come from a pull.
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();

        startRefresh(swipeRefresh);
        initData(true);
    }

    /**
     * Stops the spinner if the fragment is first hidden while a load may still be running.
     */
    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();

        stopRefresh(swipeRefresh);
    }

    /**
     * Posts the reload onto the activity's UI thread, then prints and drops any exception that
     * initData throws.
     */
    private void onSwipeRefresh() {
        getActivity().runOnUiThread(new Runnable() {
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

    /**
     * Releases the ButterKnife bindings, which nulls the bound view fields, before the base class
     * tears down.
     */
    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * A refresh restarts at Constant.DEFAULT_PAGE and drops the collected rows. A load-more
     * increments page before the request, and the callbacks step it back if that page fails, so
     * page names the last page that loaded.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            clearList();
            page = Constant.DEFAULT_PAGE;
        } else {
            page++;
        }
        groupQuery(isRefresh, page);
    }

    /**
     * Empties beanList in place, so the same list object stays in use.
     */
    private void clearList() {
        if (beanList != null && !beanList.equals("")) {
            beanList.clear();
        }
    }

    /**
     * Sends a GET with cl=1 and the page number as offset. isRefresh decides whether the rows
     * replace or extend the adapter's list and whether a failure rolls page back.
     */
    private void groupQuery(boolean isRefresh, int offset) {
        OkGo.<String>get(ApiStores.ORDER_QUERY_DETAIL)
                .params("cl", "1")
                .params("offset", offset)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("group-response=" + response.body());
                        try {
                            // The branch depends on the "status" field in the JSON body, not on
                            // the HTTP code. 200 carries rows, 201 carries an error message, any
                            // value but 200 fails a load-more, and the loading dialog is hidden.
                            JSONObject json = new JSONObject(response.body());
                            switch (json.getInt("status")) {
                                case Constant.HTTP_OK:
                                    // The whole body is parsed a second time, with Gson into
                                    // BillingBean, to read the rows and the total.
                                    billingBean = new Gson().fromJson(response.body(), BillingBean.class);
                                    beanList.addAll(billingBean.getRows());
                                    if (billingBean.getRows().size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        noRecords.setVisibility(View.GONE);

                                        // totalPage is the ceiling of total divided by the page
                                        // size. With a page size of 10, a total of 20 gives 2, and
                                        // a total of 25 gives 25 / 10 + 1 = 3.
                                        if (billingBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0) {
                                            totalPage = billingBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;
                                        } else {
                                            totalPage = billingBean.getTotal() / Constant.DEFAULT_PAGE_SIZE + 1;
                                        }

                                        // With a single page the rows always replace the adapter's
                                        // list, even on a load-more; otherwise a refresh replaces
                                        // the list and a load-more appends to it.
                                        if (totalPage == 1) {
                                            billingAdapter.setNewData(billingBean.getRows());
                                        } else {
                                            if (isRefresh) {
                                                billingAdapter.setNewData(billingBean.getRows());
                                            } else {
                                                billingAdapter.addData(billingBean.getRows());
                                            }
                                        }
                                        // More pages are offered only when total exceeds one page
                                        // and this response came back full. In that case the
                                        // footer ends if the row count is a multiple of the page
                                        // size and page has reached totalPage. With size 10 and
                                        // total 20, the response for page 2 has 10 rows and page
                                        // equals totalPage, so loading stops. A short response,
                                        // such as 5 rows, ends loading straight away.
                                        if (billingBean.getTotal() > Constant.DEFAULT_PAGE_SIZE && billingBean.getRows().size() >= Constant.DEFAULT_PAGE_SIZE) {
                                            if (billingBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0 && page == totalPage) {
                                                billingAdapter.loadMoreEnd();
                                            } else {
                                                billingAdapter.loadMoreComplete();
                                            }
                                        } else {
                                            billingAdapter.loadMoreEnd();
                                        }
                                        // The listener is set again on every successful response.
                                        // position indexes the adapter's rows, the ones the user
                                        // sees.
                                        billingAdapter.setOnItemClickListener((adapter, view, position) -> {
                                            Intent intent = new Intent(getActivity(), BillingDetailActivity.class);
                                            intent.putExtra("id", String.valueOf(billingAdapter.getItem(position).getId()));
                                            startActivity(intent);
                                        });
                                    } else {
                                        // An empty row list hides the list and shows the
                                        // no-records text, and the adapter's earlier rows are left
                                        // in place.
                                        recyclerView.setVisibility(View.GONE);
                                        noRecords.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case Constant.HTTP_INVALID:
                                    ToastUtils.showShort(new Gson().fromJson(response.body(), ErrorBean.class).getErrorMessage());
                                    break;

                            }
                            // Reads status again from the parsed JSON. Nothing is rolled back on a
                            // refresh, because page was reset there rather than advanced.
                            if (json.getInt("status") != Constant.HTTP_OK && !isRefresh) {
                                page--;
                                billingAdapter.loadMoreFail();
                            }
                            BShopDialog.loadingHide();
                        } catch (Exception e) {
                            // A body that is not JSON, or that lacks status, lands here, and the
                            // page rollback, loadMoreFail and the dialog hide are all skipped.
                            e.printStackTrace();
                        }
                        // This call sits outside the try, so the spinner stops whatever the body
                        // held.
                        stopRefresh(swipeRefresh);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a failed refresh the only step taken is stopping the spinner.
                        super.onError(response);
                        // A failed load-more steps back a page and lets the footer ask for it again.
                        if (!isRefresh) {
                            page--;
                            billingAdapter.loadMoreFail();
                        }
                        stopRefresh(swipeRefresh);
                    }
                });
    }

}
