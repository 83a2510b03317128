/*
 * Shows a list of billing rows as a paged, pull-to-refresh RecyclerView and loads the first page
 * when the fragment first becomes visible. The first showing and each swipe call initData(true),
 * which clears the stored rows and resets the page number. The adapter's load-more footer calls
 * initData(false), which steps to the next page. Either path sends a GET through groupQuery, and a
 * FinishBillingCallback then writes the reply back into this fragment's package-visible fields and
 * stops the spinner. The page and totalPage counters and the spinner helpers come from
 * BaseLazyFragment.
 */
package com.calretec.apps.bshop.features.home.menu.billing;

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

import com.lzy.okgo.OkGo;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseLazyFragment;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.home.menu.billing.BillingBean;

import java.util.ArrayList;
import java.util.List;

import top.txwgoogol.adapter.BaseQuickAdapter;

public class FinishBillingFragment extends BaseLazyFragment {

    /**
     * Filled by ButterKnife in onCreateView; of these, this class and its callback use only
     * recyclerView, noRecords and swipeRefresh.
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
     * Returned by ButterKnife.bind; onDestroy calls it to null out the bound views.
     */
    Unbinder unbinder;
    /**
     * Created in onCreateView; the callback replaces or appends its rows and sets its footer
     * state.
     */
    BillingAdapter billingAdapter;
    /**
     * Latest successful reply, stored by the callback.
     */
    BillingBean billingBean;
    /**
     * Holds every row loaded since the last refresh; a refresh clears it.
     */
    List<BillingBean.RowsBean> beanList = new ArrayList<>();

    /**
     * Factory that puts the given status string into the arguments bundle under "status".
     */
    public static FinishBillingFragment instance(String status) {
        FinishBillingFragment fragment = new FinishBillingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.swipe_list, container, false);
        unbinder = ButterKnife.bind(this, root);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // A pull on the list restarts from the default page through onSwipeRefresh.
        swipeRefresh.setOnRefreshListener(() -> onSwipeRefresh());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        billingAdapter = new BillingAdapter();
        recyclerView.setAdapter(billingAdapter);
        // When the list scrolls to the footer the adapter asks for the next page; the callback
        // later ends, completes or fails the footer.
        billingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, recyclerView);
        return root;
    }

    /**
     * On the first showing no pull started the spinner, so it is shown by hand before the first
     * page is loaded.
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        startRefresh(swipeRefresh);
        initData(true);
    }

    /**
     * Stops the spinner when the fragment is first hidden.
     */
    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        stopRefresh(swipeRefresh);
    }

    private void onSwipeRefresh() {
        // Posts the refresh to the UI thread; an exception thrown while starting it is printed and
        // not rethrown.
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
        // Clears the view fields that ButterKnife bound, before the fragment's own teardown.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * A refresh clears the rows and resets page to DEFAULT_PAGE, while a load-more raises page by
     * one before sending. The callback lowers page again if that page fails: from page 2 a
     * load-more asks for 3, a failure leaves page at 2, and the next attempt asks for 3 again.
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

    private void clearList() {
        // Empties the accumulated rows; the adapter's data is replaced separately when the
        // callback handles the refreshed reply.
        if (beanList != null && !beanList.equals("")) {
            beanList.clear();
        }
    }

    private void groupQuery(boolean isRefresh, int page) {
        // The page number, not a row index, goes in the "offset" parameter, and "cl" is 8 here
        // where the wait-delivery fragment sends 2; each request gets a new callback carrying the
        // refresh flag.
        OkGo.<String>get(ApiStores.ORDER_QUERY_DETAIL)
                .params("cl", "8")
                .params("offset", page)
                .execute(new FinishBillingCallback(this, isRefresh));
    }
}
