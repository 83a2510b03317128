/*
 * Lists orders from the order query endpoint page by page in a swipe-refresh list and opens the
 * detail screen for a tapped order. A refresh clears the rows and resets the page counter, and a
 * load-more request from the adapter's footer advances it. Both pass through initData to
 * groupQuery, whose callback fills the adapter and sets the footer state. The page and totalPage
 * counters come from the base class and are shared by initData and the callback, so the callback's
 * adjustments decide which page the next load-more requests.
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

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import top.txwgoogol.adapter.BaseQuickAdapter;

public class CancelBillingFragment extends BaseLazyFragment {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.net_error)
    TextView netError;
    @BindView(R.id.server_error)
    TextView serverError;
    @BindView(R.id.no_records)
    TextView noRecords;
    @BindView(R.id.no_goods)
    TextView noGoods;
    @BindView(R.id.no_order)
    TextView noOrder;
    @BindView(R.id.no_notification)
    TextView noNotification;
    Unbinder unbinder;
    BillingBean billingBean;
    List<BillingBean.RowsBean> beanList = new ArrayList<>();
    BillingAdapter billingAdapter;

    /**
     * Stores the status string in the fragment's arguments under the key "status".
     */
    public static CancelBillingFragment instance(String status) {
        CancelBillingFragment fragment = new CancelBillingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.swipe_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(() -> this.onSwipeRefresh());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        billingAdapter = new BillingAdapter();
        recyclerView.setAdapter(billingAdapter);
        // The adapter asks for the next page when the list nears its end, which runs
        // initData(false).
        billingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, recyclerView);
        return view;
    }

    @Override
    public void onFirstUserVisible() {
        // The first time this page is shown, the spinner starts and the first page is loaded from
        // scratch; loading happens here rather than in onCreateView.
        super.onFirstUserVisible();
        startRefresh(swipeRefresh);
        initData(true);
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        stopRefresh(swipeRefresh);
    }

    private void onSwipeRefresh() {
        // The reload is posted to the UI thread, and any exception it throws is printed instead of
        // escaping the refresh listener.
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

    @Override
    public void onDestroy() {
        // Releases the view bindings before the fragment is destroyed.
        unbinder.unbind();
        super.onDestroy();
    }

    private void initData(boolean isRefresh) {
        // A refresh empties the accumulated rows and resets page to the default; otherwise page is
        // advanced first, so the request asks for the following page.
        if (isRefresh) {
            clearList();
            page = Constant.DEFAULT_PAGE;
        } else {
            page++;
        }
        groupQuery(isRefresh,page);
    }

    private void clearList() {
        // Empties the list in place, keeping the same object that earlier pages were added to.
        if (beanList != null && !beanList.equals("")) {
            beanList.clear();
        }
    }

    private void groupQuery(boolean isRefresh,int page) {
        // The request sends cl fixed at "9" and the page counter as offset.
        OkGo.<String>get(ApiStores.ORDER_QUERY_DETAIL)
                .params("cl", "9")
                .params("offset", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("group-response=" + response.body());
                        try {

                            // Only the status field is read at first; the full body is parsed into
                            // a bean only in the two handled cases.
                            int status = new JSONObject(response.body()).getInt("status");
                            switch (status) {
                                case Constant.HTTP_OK:
                                    billingBean = new Gson().fromJson(response.body(), BillingBean.class);
                                    // beanList holds the rows of every page loaded since the last
                                    // refresh.
                                    beanList.addAll(billingBean.getRows());
                                    if (billingBean.getRows().size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        noRecords.setVisibility(View.GONE);

                                        // 10 rows per page
                                        if (billingBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0){
                                            // totalPage is total divided by the page size, rounded
                                            // up: with 10 per page, 25 rows gives 25 / 10 + 1 = 3
                                            // pages, while 20 rows gives exactly 2.
                                            totalPage = billingBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;
                                        }else {
                                            totalPage = billingBean.getTotal() / Constant.DEFAULT_PAGE_SIZE + 1;
                                        }

                                        // With a single page, the rows replace the adapter
                                        // contents whether or not this was a refresh; with more
                                        // pages, a refresh replaces them and a load-more appends
                                        // them.
                                        if (totalPage == 1){
                                            billingAdapter.setNewData(billingBean.getRows());
                                        }else {
                                            if (isRefresh){
                                                billingAdapter.setNewData(billingBean.getRows());
                                            }else {
                                                billingAdapter.addData(billingBean.getRows());
                                            }

                                        }

                                        // The footer ends when the result fits in one page or the
                                        // page came back short; with 25 rows, the third page
                                        // returns 5 rows and ends it. A full page ends it only
                                        // when the counter has reached totalPage, as with 20 rows
                                        // and page equal to 2; otherwise the footer stays ready
                                        // for another load.
                                        if (billingBean.getTotal() > Constant.DEFAULT_PAGE_SIZE && billingBean.getRows().size() >= Constant.DEFAULT_PAGE_SIZE) {
                                            if (billingBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0 && CancelBillingFragment.this.page == totalPage) {
                                                billingAdapter.loadMoreEnd();
                                            } else {
                                                billingAdapter.loadMoreComplete();
                                            }
                                        } else {
                                            billingAdapter.loadMoreEnd();
                                        }

                                        // The listener is set again on each successful load; it
                                        // opens the detail screen with the id of the row tapped in
                                        // the adapter.
                                        billingAdapter.setOnItemClickListener((adapter, view, position) -> {
                                            Intent intent = new Intent(getActivity(), BillingDetailActivity.class);
                                            // The order id is passed to the detail screen as a
                                            // string extra named "id".
                                            intent.putExtra("id", String.valueOf(billingAdapter.getItem(position).getId()));
                                            startActivity(intent);
                                        });

                                    } else {
                                        // An empty page hides the list and shows the no-records
                                        // text without changing the load-more footer.
                                        recyclerView.setVisibility(View.GONE);
                                        noRecords.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                // Status 201 carries an error message, shown as a toast. Any status
                                // but 200 fails a load-more.
                                case Constant.HTTP_INVALID:
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());

                                    break;
                            }
                            // Covers the 201 case as well as statuses the switch does not handle.
                            // Stepping the counter back makes the next load-more ask for the same
                            // page again.
                            if (status != Constant.HTTP_OK && !isRefresh) {
                                CancelBillingFragment.this.page--;
                                billingAdapter.loadMoreFail();
                            }
                        } catch (Exception e) {

                            // A parse or field failure is printed and then falls through, so the
                            // spinner below is still stopped.
                            e.printStackTrace();
                        }
                        stopRefresh(swipeRefresh);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed load-more steps back a page and lets the footer ask for it
                        // again. A failed request also stops the spinner.
                        if (!isRefresh) {
                            CancelBillingFragment.this.page--;
                            billingAdapter.loadMoreFail();
                        }
                        stopRefresh(swipeRefresh);
                    }
                });
    }



}
