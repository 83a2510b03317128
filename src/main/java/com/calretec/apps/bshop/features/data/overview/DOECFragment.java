/*
 * Shows the employee-customer ranking as a paged list. The first time the fragment becomes
 * visible, it requests page one. Scrolling to the end asks for the next page. Each response is
 * parsed with Gson into an ECBean. All rows received so far are posted on EventBus under the tag
 * "ec", while the adapter only gets the rows after the top three. The page and totalPage counters
 * come from BaseLazyFragment and are shared between initData, the success handler and the error
 * handler.
 */
package com.calretec.apps.bshop.features.data.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseLazyFragment;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.data.ECBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import top.txwgoogol.adapter.BaseQuickAdapter;

public class DOECFragment extends BaseLazyFragment {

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
    Unbinder unbinder;


    private DOECAdapter doecAdapter;
    /**
     * Holds every row received since the last refresh, top three included. This list is what gets
     * posted to "ec" subscribers.
     */
    private List<ECBean.RowsBean> beanList = new ArrayList<>();
    /**
     * Holds only the latest page's rows, with the first three removed on page 1. This is the list
     * handed to the adapter.
     */
    private List<ECBean.RowsBean> newList = new ArrayList<>();
    private ECBean ecBean;

    public static DOECFragment instance() {
        return new DOECFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        doecAdapter = new DOECAdapter();
        recyclerView.setAdapter(doecAdapter);

        // The load-more listener is tied to recyclerView, and reaching the list end calls
        // initData(false) to fetch the next page.
        doecAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, recyclerView);

        return view;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first load is deferred until the fragment is first shown to the user and not done in
        // onCreateView.
        initData(true);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Later visits re-post the accumulated rows, so "ec" subscribers resync without a new
        // request.
        if (beanList!=null){
            EventBus.getDefault().post(beanList,"ec");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any request tagged with this fragment, so its callback cannot touch views that
        // are about to be unbound.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    /**
     * A refresh clears the accumulated rows and resets page; a load-more only advances page by
     * one.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            clearList();
            page = Constant.DEFAULT_PAGE;
        } else {
            page = page+1;
        }
        loadEmployeeCustomerRank(isRefresh,page);
    }

    private void clearList() {
        if (beanList != null && !beanList.equals("")) {
            beanList.clear();
        }
    }

    /**
     * The "offset" parameter carries the page number from initData, not a row index.
     */
    private void loadEmployeeCustomerRank(boolean isRefresh, int offset) {
        OkGo.<String>get(ApiStores.DATA_E_C)
                .tag(this)
                .params("offset", offset)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("员工客户========" + response.body());

                        ecBean = new Gson().fromJson(response.body(), ECBean.class);
                        if (ecBean != null){
                            // Rows are appended to beanList before any trimming, so subscribers
                            // always get the top three as well.
                            beanList.addAll(ecBean.getRows());
                            newList = new ArrayList<>(ecBean.getRows());
                            EventBus.getDefault().post(beanList,"ec");
                            // On page 1, fewer than 4 rows would leave nothing once the top three
                            // are removed. For example, 3 rows would leave an empty list, so the
                            // no-records view is shown instead.
                            if (page == 1 && ecBean.getRows().size() < 4) {
                                recyclerView.setVisibility(View.GONE);
                                noRecords.setVisibility(View.VISIBLE);

                            }else {
                                recyclerView.setVisibility(View.VISIBLE);
                                noRecords.setVisibility(View.GONE);

                                // the first three ranks (on page 1) are shown outside this list
                                for (int i = 0; page == 1 && i < 3; i++) {
                                    newList.remove(0);
                                }

                                // Rounds total / page size up. With a page size of 10, a total of
                                // 25 gives 3 pages and a total of 20 gives 2.
                                if (ecBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0) {
                                    totalPage = ecBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;
                                } else {
                                    totalPage = (ecBean.getTotal() / Constant.DEFAULT_PAGE_SIZE) + 1;
                                }

                                // A single page or a refresh replaces the adapter data, and any
                                // later page is appended.
                                if (totalPage == 1) {
                                    doecAdapter.setNewData(newList);
                                } else {
                                    if (isRefresh) {
                                        doecAdapter.setNewData(newList);
                                    } else {
                                        doecAdapter.addData(newList);
                                    }
                                }

                                // Load-more ends when everything fits in one page or when the page
                                // came back short. Otherwise it ends when a full page is also the
                                // last page, for example total 20, size 10, page 2 with 10 rows.
                                if (ecBean.getTotal() <= Constant.DEFAULT_PAGE_SIZE || ecBean.getRows().size() < Constant.DEFAULT_PAGE_SIZE) {
                                    doecAdapter.loadMoreEnd();
                                } else {
                                    if (ecBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0 && page == totalPage) {
                                        doecAdapter.loadMoreEnd();
                                    } else {
                                        doecAdapter.loadMoreComplete();
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed refresh shows the network-error view. A failed load-more steps
                        // page back, so the next retry asks for the same page.
                        if (isRefresh) {
                            netError.setVisibility(View.VISIBLE);
                        } else {
                            page--;
                            doecAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
