/*
 * Lazily loaded fragment that lists billing records page by page in a pull-to-refresh list. The
 * first time it becomes visible it shows the spinner and loads the first page. Pulling down
 * reloads from the first page, and reaching the list footer asks for the next one. Every request
 * goes through groupQuery, whose callback reads the status, collects rows, works out the page
 * count from the total and tells the adapter whether more pages remain. The inherited page counter
 * is advanced before each request and stepped back when a load-more fails, so a retry asks for the
 * same page again.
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

public class AllBillingFragment extends BaseLazyFragment {

    /**
     * Each annotated view field is filled by ButterKnife in onCreateView and emptied again by the
     * unbind in onDestroy.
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
     * Created in onCreateView; each successful page either replaces its data with setNewData or
     * appends to it with addData.
     */
    BillingAdapter billingAdapter;
    Unbinder unbinder;
    /**
     * Most recently decoded page, overwritten by each successful response.
     */
    BillingBean billingBean;


    /**
     * Holds the rows from every loaded page. A refresh clears it.
     */
    List<BillingBean.RowsBean> beanList = new ArrayList<>();

    /**
     * Puts the status filter into the arguments bundle, which Android keeps when it re-creates the
     * fragment.
     */
    public static AllBillingFragment instance(String status) {
        AllBillingFragment fragment = new AllBillingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.swipe_list, container, false);
        // The Unbinder returned here is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        billingAdapter = new BillingAdapter();
        recyclerView.setAdapter(billingAdapter);
        // The adapter calls this when the user scrolls to the footer while load-more is still
        // enabled, and initData(false) then moves on to the next page.
        billingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, recyclerView);
        return view;

    }

    /**
     * The first load waits until the fragment is first visible, and the spinner is started before
     * the request so that the callback's stopRefresh has something to stop.
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();

        startRefresh(swipeRefresh);
        initData(true);
    }


    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();

        // Stops the spinner when the fragment is hidden before its request has answered.
        stopRefresh(swipeRefresh);
    }


    /**
     * Pull-to-refresh reloads from page 1 on the main thread, where the answers are handled too.
     */
    private void onSwipeRefresh() {
        // Posts the reload to the main thread, where any exception is printed instead of being
        // thrown.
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
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * A refresh clears the collected rows and resets page to Constant.DEFAULT_PAGE; otherwise page
     * goes up by one, so with page at 2 a load-more asks for page 3.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            clearList();
            page = Constant.DEFAULT_PAGE;
        } else {
            page = page + 1;
        }
        groupQuery(isRefresh, page);
    }

    /**
     * Empties beanList so that rows from an earlier query don't stay mixed in after a refresh.
     */
    private void clearList() {
        //清理上次查询到的数据
        if (beanList != null && !beanList.equals("")) {
            beanList.clear();
        }
    }

    /**
     * Requests one page with cl=0 and offset set to the page number. The callback captures
     * isRefresh to choose between replacing and appending rows and to decide whether a failure
     * rolls the page back.
     */
    private void groupQuery(boolean isRefresh, int pageNum) {
        OkGo.<String>get(ApiStores.ORDER_QUERY_DETAIL)
                .params("cl", "0")
                .params("offset", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("group-response=" + response.body());
                        try {
                            // Status 200 carries rows and 201 carries an error message. Any status
                            // but 200 fails a load-more; otherwise it only hides the loading dialog.
                            int status = new JSONObject(response.body()).getInt("status");
                            switch (status) {
                                case Constant.HTTP_OK:
                                    // Decodes the whole body again, this time as a BillingBean,
                                    // after the status has been read.
                                    billingBean = new Gson().fromJson(response.body(), BillingBean.class);
                                    // beanList keeps every row loaded so far, while the adapter
                                    // receives only this page's rows.
                                    beanList.addAll(billingBean.getRows());
                                    if (billingBean.getRows().size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        noRecords.setVisibility(View.GONE);
                                        // 10 rows per page
                                        if (billingBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0) {
                                            // This is a ceiling division: a total of 20 with a
                                            // page size of 10 gives 2 pages, and a total of 25
                                            // gives 25 % 10 = 5, so 25 / 10 + 1 = 3.
                                            totalPage = billingBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;
                                        } else {
                                            totalPage = billingBean.getTotal() / Constant.DEFAULT_PAGE_SIZE + 1;
                                        }
                                        // With a single page the list is always replaced; with
                                        // more pages, a refresh replaces the list and a load-more
                                        // appends to it.
                                        if (totalPage == 1) {
                                            billingAdapter.setNewData(billingBean.getRows());
                                        } else {
                                            if (isRefresh) {
                                                billingAdapter.setNewData(billingBean.getRows());
                                            } else {
                                                billingAdapter.addData(billingBean.getRows());
                                            }
                                        }
                                        // Ends load-more when everything fits on one page or this
                                        // page came back short, for example 7 rows against a page
                                        // size of 10.
                                        if (billingBean.getTotal() <= Constant.DEFAULT_PAGE_SIZE || billingBean.getRows().size() < Constant.DEFAULT_PAGE_SIZE) {
                                            billingAdapter.loadMoreEnd();
                                        } else {
                                            // Also ends load-more when a full page is the last one
                                            // counted, for example a total of 20 on page 2;
                                            // otherwise the footer stays ready for another page.
                                            if (billingBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0 && page == totalPage) {
                                                billingAdapter.loadMoreEnd();
                                            } else {
                                                billingAdapter.loadMoreComplete();
                                            }
                                        }
                                        //点击事件
                                        billingAdapter.setOnItemClickListener((adapter, view, position) -> {
                                            Intent intent = new Intent(getActivity(),BillingDetailActivity.class);
                                            // Passes the row id as a string under the "id" key,
                                            // which BillingDetailActivity reads to build its
                                            // request.
                                            intent.putExtra("id",String.valueOf(billingAdapter.getItem(position).getId()));
                                            startActivity(intent);
                                        });
                                    } else {
                                        // An empty page, whether from a refresh or a load-more,
                                        // hides the list and shows the no-records text.
                                        recyclerView.setVisibility(View.GONE);
                                        noRecords.setVisibility(View.VISIBLE);
                                    }
                                    break;

                                case Constant.HTTP_INVALID:
                                    // Decodes the server's error body and shows its message in a
                                    // short toast.
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;
                            }
                            if (status != Constant.HTTP_OK && !isRefresh) {
                                page--;
                                billingAdapter.loadMoreFail();
                            }
                            BShopDialog.loadingHide();
                        } catch (Exception e) {
                            // A parse or decode failure lands here and skips the rollback and the
                            // dialog hide, but the spinner below is still stopped.
                            e.printStackTrace();
                        }
                        // Stops the spinner after every successful HTTP answer, whatever its
                        // status.
                        stopRefresh(swipeRefresh);
                    }

                    @Override
                    public void onError(Response<String> response) {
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
