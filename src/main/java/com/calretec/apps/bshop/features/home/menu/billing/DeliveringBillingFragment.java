/*
 * Shows one tab of billing orders as a paged, pull-to-refresh list, querying the order endpoint
 * with cl set to "3" and an offset page number. A swipe, or the tab's first display, starts a
 * refresh, and the adapter's load-more footer asks for the next page. Both paths go through
 * initData, which resets or advances the inherited page counter and then calls groupQuery. The
 * callback parses the status, fills or extends the adapter, decides whether more pages may follow,
 * and hides the shared loading dialog. Both callbacks end by stopping the refresh spinner, and a
 * failed load-more steps the counter back.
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

public class DeliveringBillingFragment extends BaseLazyFragment {
    Unbinder unbinder;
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
     * Created in onCreateView; it holds the rows on screen, which item clicks look up by position.
     */
    BillingAdapter billingAdapter;

    BillingBean billingBean;
    /**
     * Starts empty and is only ever cleared, never replaced; each successful page is added to it,
     * and clearList empties it on a refresh.
     */
    List<BillingBean.RowsBean> beanList = new ArrayList<>();

    /**
     * Builds the fragment with the given status stored in its arguments bundle under the key
     * "status".
     */
    public static DeliveringBillingFragment instance(String status) {
        DeliveringBillingFragment fragment = new DeliveringBillingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.swipe_list, container, false);
        // Binding fills the @BindView fields through DeliveringBillingFragment_ViewBinding, so it
        // must come before any use of those views below; the returned Unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this, view);

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));//设置主题颜色
        swipeRefresh.setOnRefreshListener(()->{
            onSwipeRefresh();
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        billingAdapter = new BillingAdapter();
        recyclerView.setAdapter(billingAdapter);
        // The adapter calls this when the list reaches its load-more footer; initData(false) then
        // asks for the following page.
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
        super.onFirstUserVisible();
        startRefresh(swipeRefresh);//加载前设置刷新
        initData(true);
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        stopRefresh(swipeRefresh);//停止刷新
    }

    private void onSwipeRefresh() {
        // Posts the refresh to the UI thread; an exception thrown while starting it is printed
        // instead of crashing the app.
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
        // Releases the bound view fields; the binding throws if unbind runs twice, so it is called
        // once, here.
        unbinder.unbind();
        super.onDestroy();
    }


    /**
     * true restarts at Constant.DEFAULT_PAGE with an empty list, and false moves on to the next
     * page. page is a counter inherited from BaseLazyFragment and is passed by value into
     * groupQuery.
     */
    private void initData(boolean isRefreshing) {
        if (isRefreshing) {
            clearList();
            page = Constant.DEFAULT_PAGE;
        } else {
            page++;
        }
        groupQuery(isRefreshing, page);
    }

    /**
     * beanList holds the rows loaded since the last refresh, so a refresh empties it.
     */
    private void clearList() {
        if (beanList != null && !beanList.equals("")) {
            beanList.clear();
        }
    }

    /**
     * The page parameter is the value at request time; the callbacks read and change the field
     * through DeliveringBillingFragment.this.page instead.
     */
    private void groupQuery(boolean isRefreshing, int page) {
        OkGo.<String>get(ApiStores.ORDER_QUERY_DETAIL)
                .params("cl", "3")
                .params("offset", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("group-response=" + response.body());
                        try {
                            // Only status is read at first. The full body is mapped to BillingBean
                            // only for 200. A 201 body is shown as a toast, and any status but 200
                            // fails a load-more.
                            int status = new JSONObject(response.body()).getInt("status");

                            switch (status) {
                                case Constant.HTTP_OK:
                                    billingBean = new Gson().fromJson(response.body(), BillingBean.class);
                                    // Every page is appended.
                                    beanList.addAll(billingBean.getRows());
                                    if (billingBean.getRows().size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        noRecords.setVisibility(View.GONE);
                                        // totalPage is the row total divided by the page size,
                                        // rounded up. With a page size of 10, a total of 25 gives
                                        // 2 with a remainder, so 3 pages; a total of 20 gives
                                        // exactly 2.
                                        if (billingBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0) {
                                            totalPage = billingBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;//根据总数和页数计算总共的页数
                                        } else {
                                            totalPage = billingBean.getTotal() / Constant.DEFAULT_PAGE_SIZE + 1;//根据总数和页数计算总共的页数
                                        }

                                        // A refresh, or a result that fits on one page, replaces
                                        // the adapter's rows; a load-more on a multi-page result
                                        // appends them after the rows already shown.
                                        if (totalPage == 1) {
                                            billingAdapter.setNewData(billingBean.getRows());
                                        } else if (isRefreshing) {
                                            billingAdapter.setNewData(billingBean.getRows());
                                        } else {
                                            billingAdapter.addData(billingBean.getRows());
                                        }

                                        // Load-more stays open only while full pages keep arriving
                                        // and this is not the last page. With a page size of 10
                                        // and a total of 25, page 1 returns 10 rows and 1 is not
                                        // 3, so it completes; page 3 returns 5 rows, fewer than
                                        // 10, so it ends. With a total of 20, page 2 returns 10
                                        // rows and equals totalPage, so it ends.
                                        if (billingBean.getTotal() > Constant.DEFAULT_PAGE_SIZE && billingBean.getRows().size() >= Constant.DEFAULT_PAGE_SIZE) {
                                            if (billingBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0 && DeliveringBillingFragment.this.page == totalPage) {
                                                billingAdapter.loadMoreEnd();
                                            } else {
                                                billingAdapter.loadMoreComplete();
                                            }
                                        } else {
                                            billingAdapter.loadMoreEnd();
                                        }

                                        // position indexes the adapter's rows, the ones the user
                                        // sees.
                                        billingAdapter.setOnItemClickListener((adapter, view, position) -> {
                                            final Intent intent = new Intent(getActivity(), BillingDetailActivity.class);
                                            intent.putExtra("id", String.valueOf(billingAdapter.getItem(position).getId()));
                                            startActivity(intent);
                                        });
                                    } else {
                                        // An empty page hides the list and shows noRecords; this
                                        // branch sets no load-more state on the adapter.
                                        recyclerView.setVisibility(View.GONE);
                                        noRecords.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case Constant.HTTP_INVALID://数据错误
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;
                                default:

                                    break;
                            }
                            if (status != Constant.HTTP_OK && !isRefreshing) {
                                DeliveringBillingFragment.this.page--;
                                billingAdapter.loadMoreFail();
                            }
                            // Hides the shared loading dialog only when parsing and status
                            // handling finished without throwing; an exception skips this line,
                            // but stopRefresh below still runs.
                            BShopDialog.loadingHide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after the try block, so the spinner stops even when parsing the
                        // body throws.
                        stopRefresh(swipeRefresh);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed load-more steps back a page and lets the footer ask for it again.
                        if (!isRefreshing) {
                            DeliveringBillingFragment.this.page--;
                            billingAdapter.loadMoreFail();
                        }
                        // The spinner is stopped on network errors too, whether the request was a
                        // refresh or a load-more.
                        stopRefresh(swipeRefresh);
                    }
                });
    }

}
