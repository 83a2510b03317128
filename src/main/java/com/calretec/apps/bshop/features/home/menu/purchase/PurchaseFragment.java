/*
 * Shows a paged, pull-to-refresh list of purchase orders fetched from the server and narrowed by a
 * PurchaseFilterBean. The list and adapter are set up only on first visibility. After that,
 * pulling to refresh, a "ref_pur_frag" event or a "filter" event reloads from the first page
 * through initData, and the adapter's load-more callback asks for the next page. query builds a
 * GET request from the filter and parses the JSON reply. It then replaces or appends the adapter's
 * rows, works out the page count and tells the adapter whether more pages remain.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseLazyFragment;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseBean;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseFilterBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import top.txwgoogol.adapter.BaseQuickAdapter;

public class PurchaseFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    private View viewRoot;
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.no_order)
    TextView noOrder;
    @BindView(R.id.no_goods)
    TextView noGoods;
    @BindView(R.id.no_records)
    TextView noRecords;
    @BindView(R.id.no_notification)
    TextView noNotification;
    @BindView(R.id.purchase_add)
    TextView purchaseAdd;

    /**
     * Gathers the rows of every reply since the last refresh, and clearList empties it when a
     * refresh starts. The adapter is fed from each reply's own rows, not from this list.
     */
    List<PurchaseBean.RowsBean> beanList = new ArrayList<>();
    PurchaseAdapter purchaseAdapter;
    PurchaseBean purchaseBean;
    @BindView(R.id.net_error)
    TextView netError;
    @BindView(R.id.server_error)
    TextView serverError;

    /**
     * Replaced whole by each "filter" event; query reads it again on every request, so a next page
     * keeps the current filter.
     */
    private PurchaseFilterBean purchaseFilterBean = new PurchaseFilterBean();

    public static PurchaseFragment instance() {
        return new PurchaseFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, longer than the view, so events can
        // arrive while no view is bound.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The string payload is ignored; any post with this tag reloads the list from the first page.
     */
    @Subscriber(tag = "ref_pur_frag")
    private void refresh(String in) {
        initData(true);
    }

    /**
     * Keeps the new filter before reloading, so the filter is not lost even when initData returns
     * early.
     */
    @Subscriber(tag = "filter")
    private void filterEvent(PurchaseFilterBean purchaseFilterBean) {
        this.purchaseFilterBean = purchaseFilterBean;
        initData(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewRoot = inflater.inflate(R.layout.fragment_pur, container, false);
        unbinder = ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        purchaseAdapter = new PurchaseAdapter();
        recyclerView.setAdapter(purchaseAdapter);

        // getColor with a resource id only reads a color here; it does not start anything.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);
        // The first request is sent before the load-more listener is attached.
        initData(true);

        purchaseAdapter.setEnableLoadMore(false);
        // Reaching the end of the list asks for the next page through initData(false).
        purchaseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, recyclerView);
    }

    private void initData(boolean isRefresh) {
        // An event can come before the list is set up on first visibility, or after the view is
        // gone; the filter it brought is used by the next load.
        if (purchaseAdapter == null || recyclerView == null) {
            return;
        }
        // A refresh empties the gathered rows and resets the page before asking. A next page only
        // steps the page up by one, and onError steps it back if that request fails.
        if (isRefresh) {
            clearList();
            page = Constant.DEFAULT_PAGE;
            startRefresh(swipeRefresh);
        } else {
            page++;
        }
        // The page number is what the server receives as the offset parameter.
        query(isRefresh, page);
    }

    /**
     * Empties beanList so a refresh starts from no gathered rows.
     */
    private void clearList() {
        if (beanList != null && !beanList.equals("")) {
            beanList.clear();
        }
    }

    @Override
    public void onRefresh() {
        // Shows the spinner before reloading.
        swipeRefresh.setRefreshing(true);
        initData(true);
    }

    @OnClick({R.id.purchase_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.purchase_add:
                ActivityUtils.startActivity(AddPurchaseActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // unbinder is set in onCreateView. Unbinding nulls every bound view field and detaches the
        // purchase_add listener, so a pending query is cancelled first.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Sends one page request tagged with this fragment, so onDestroyView can cancel it by tag.
     * Each filter value is added only when set: text fields when StringUtils.isSpace says they are
     * not blank, status fields when they are not -1. With nothing set, the request carries only
     * the offset.
     */
    private void query(boolean isRefresh, int offset) {
        GetRequest<String> stringGetRequest = OkGo
                .<String>get(ApiStores.PO_QUERY)
                .tag(this)
                .params("offset", offset);
        if (!StringUtils.isSpace(purchaseFilterBean.getKeyword())) {
            stringGetRequest.params("keyword", purchaseFilterBean.getKeyword());
        }
        if (!StringUtils.isSpace(purchaseFilterBean.getPartnerName())) {
            stringGetRequest.params("supplierName", purchaseFilterBean.getPartnerName());
        }
        // A value of -1 means no status was chosen, so no status parameter is sent.
        if (purchaseFilterBean.getPoStatus() != -1) {
            stringGetRequest.params("status", purchaseFilterBean.getPoStatus());
        }
        if (purchaseFilterBean.getDeStatus() != -1) {
            stringGetRequest.params("deStatus", purchaseFilterBean.getDeStatus());
        }
        if (purchaseFilterBean.getFinStatus() != -1) {
            stringGetRequest.params("finStatus", purchaseFilterBean.getFinStatus());
        }
        if (!StringUtils.isSpace(purchaseFilterBean.getStartDate())) {
            stringGetRequest.params("startTime", purchaseFilterBean.getStartDate());
        }
        if (!StringUtils.isSpace(purchaseFilterBean.getEndDate())) {
            stringGetRequest.params("endTime", purchaseFilterBean.getEndDate());
        }
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("===po_query===" + response.body());
                purchaseBean = new Gson().fromJson(response.body(), PurchaseBean.class);
                beanList.addAll(purchaseBean.getRows());
                if (purchaseBean.getRows().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noRecords.setVisibility(View.GONE);

                    // Rounds the total up to whole pages. With a page size of 10, for example, a
                    // total of 25 gives 2 + 1 = 3 pages, and a total of 20 gives exactly 2.
                    if (purchaseBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0) {
                        totalPage = purchaseBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;
                    } else {
                        totalPage = purchaseBean.getTotal() / Constant.DEFAULT_PAGE_SIZE + 1;
                    }
                    // With a single page, or on a refresh, the adapter's rows are replaced. A
                    // later page is appended to what is shown.
                    if (totalPage == 1) {
                        purchaseAdapter.setNewData(purchaseBean.getRows());
                    } else {
                        if (isRefresh) {
                            purchaseAdapter.setNewData(purchaseBean.getRows());
                        } else {
                            purchaseAdapter.addData(purchaseBean.getRows());
                        }
                    }

                    // More is offered only when the total is over one page and this reply came
                    // full. For example, with a page size of 10 and a total of 25, a full reply of
                    // 10 rows calls loadMoreComplete, while the last reply of 5 rows fails the
                    // size test and ends load more. With a total of 20, a full reply ends load
                    // more only once page equals totalPage.
                    if (purchaseBean.getTotal() > Constant.DEFAULT_PAGE_SIZE && purchaseBean.getRows().size() >= Constant.DEFAULT_PAGE_SIZE) {
                        if (purchaseBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0 && page == totalPage) {
                            purchaseAdapter.loadMoreEnd();
                        } else {
                            purchaseAdapter.loadMoreComplete();
                        }
                    } else {
                        purchaseAdapter.loadMoreEnd();
                    }
                    // A click opens the detail screen with the row shown at that position, which a
                    // refresh under way has already cleared from beanList.
                    purchaseAdapter.setOnItemClickListener((adapter, view, position) -> {
                                Intent intent = new Intent(getActivity(), PurchaseDetailActivity.class);
                                intent.putExtra("purchase", purchaseAdapter.getItem(position));
                                startActivity(intent);
                            }
                    );
                } else {
                    // Any reply with no rows hides the list and shows the no-records text.
                    recyclerView.setVisibility(View.GONE);
                    noRecords.setVisibility(View.VISIBLE);
                }
                // The spinner is stopped on both success and error.
                stopRefresh(swipeRefresh);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed next page is asked again: the page number steps back and the footer
                // offers a retry. The list is left as it is.
                if (!isRefresh) {
                    page--;
                    purchaseAdapter.loadMoreFail();
                }
                stopRefresh(swipeRefresh);
            }
        });
    }
}
