/*
 * Shows a paged ranking of store customers that the server returns as JSON. The first page loads
 * when the fragment first becomes visible, and further pages load as the list scrolls to its end.
 * onFirstUserVisible and the adapter's load-more callback both go through initData, which moves
 * the inherited page counter and then calls loadStoreRank. Each response is parsed into SCBean,
 * its rows are added to beanList, and beanList is posted on the EventBus under the tag "sc". The
 * page's rows are then shown in DOSCAdapter, with the first three rows of page one left out.
 * onDestroyView cancels pending requests before the views are unbound.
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
import com.calretec.apps.bshop.data.data.SCBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import top.txwgoogol.adapter.BaseQuickAdapter;

/**
 * 门店客户排行
 */
public class DOSCFragment extends BaseLazyFragment {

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
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound view
     * fields.
     */
    Unbinder unbinder;
    /** 门店客户数据组 */
    private List<SCBean.RowsBean> beanList = new ArrayList<>();
    /**
     * Holds the last parsed response and is replaced on every successful load.
     */
    private SCBean scBean;
    private DOSCAdapter doscAdapter;
    /**
     * Holds only the rows of the latest page, copied so the first three can be removed without
     * touching beanList; this is the list handed to the adapter.
     */
    private List<SCBean.RowsBean> newList = new ArrayList<>();

    public static DOSCFragment instance() {
        return new DOSCFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        doscAdapter = new DOSCAdapter();
        recyclerView.setAdapter(doscAdapter);
        // Scrolling to the end of the list calls initData(false), which requests the next page.
        doscAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, recyclerView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests tagged with this fragment in loadStoreRank before the views are
        // unbound, because the callbacks write to those view fields.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Only the first visible moment starts a refresh from the first page; later visits do not
        // reload.
        initData(true);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Each later visit posts the rows gathered so far under "sc" again, so subscribers to that
        // tag get this list back when the tab returns.
        if (beanList != null) {
            EventBus.getDefault().post(beanList, "sc");
        }
    }

    /**
     * A refresh empties beanList and resets page to Constant.DEFAULT_PAGE, while load more
     * increments page. As a result, page always names the page just requested, for example 2 after
     * the first scroll to the end.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            clearList();
            page = Constant.DEFAULT_PAGE;
        } else {
            page++;
        }

        loadStoreRank(isRefresh, page);
    }

    /**清空数据*/
    private void clearList() {
        if (beanList != null &&  !beanList.equals("")) {
            // Without this, a refresh would append page one again to the rows already gathered and
            // posted.
            beanList.clear();
        }
    }

    /**门店客户排行*/
    private void loadStoreRank(final boolean isRefresh, int offset) {
        // The page number is sent as the "offset" parameter. Tagging the request with the fragment
        // lets onDestroyView cancel it.
        OkGo.<String>get(ApiStores.DATA_S_C)
                .tag(this)
                .params("offset", offset)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("门店客户========" + response.body());
                        // Only a non-null parse result changes beanList, the EventBus subscribers
                        // or the adapter.
                        scBean = new Gson().fromJson(response.body(), SCBean.class);
                        if (scBean != null) {
                            // beanList keeps every page received since the last refresh, while
                            // newList holds just this page.
                            beanList.addAll(scBean.getRows());
                            newList = new ArrayList<>(scBean.getRows());
                            EventBus.getDefault().post(beanList, "sc");

                            // A first page with fewer than four rows shows the empty-records view
                            // instead of the list, because the list starts at rank four. With 3
                            // rows, for example, nothing is listed, though those rows were still
                            // posted above.
                            if (page == 1 && scBean.getRows().size() < 4) {
                                recyclerView.setVisibility(View.GONE);
                                noRecords.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                noRecords.setVisibility(View.GONE);

                                // 第1页去掉前三条，列表从第4名开始
                                for (int i = 0; page == 1 && i < 3; i++) {
                                    // This is safe on page one because the check above guarantees
                                    // at least four rows; for example, 10 rows leave 7, starting
                                    // from rank four.
                                    newList.remove(0);
                                }

                                // Rounds total divided by page size upward. With a total of 25 and
                                // a page size of 10, 25 % 10 is 5, so totalPage is 2 + 1 = 3; a
                                // total of 20 gives exactly 2.
                                if (scBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0) {
                                    totalPage = scBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;
                                } else {
                                    totalPage = (scBean.getTotal() / Constant.DEFAULT_PAGE_SIZE) + 1;
                                }

                                // With a single page, or on refresh, this page replaces the
                                // adapter data; a load more on a multi-page result appends it
                                // after the rows already shown.
                                if (totalPage == 1) {
                                    doscAdapter.setNewData(newList);
                                } else {
                                    if (isRefresh) {
                                        doscAdapter.setNewData(newList);
                                    } else {
                                        doscAdapter.addData(newList);
                                    }
                                }

                                // Loading continues only when the total exceeds one page and this
                                // page was full. A short page ends loading, and a full page ends
                                // it only when it is the last, for example page 2 with a total of
                                // 20 and size 10.
                                if (scBean.getTotal() > Constant.DEFAULT_PAGE_SIZE && scBean.getRows().size() >= Constant.DEFAULT_PAGE_SIZE) {
                                    if (scBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0 && page == totalPage) {
                                        doscAdapter.loadMoreEnd();
                                    } else {
                                        doscAdapter.loadMoreComplete();
                                    }
                                } else {
                                    doscAdapter.loadMoreEnd();
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed refresh shows the network error view. A failed load more steps
                        // page back so the next attempt asks for the same page, and puts the
                        // adapter into its failed state.
                        if (isRefresh) {
                            netError.setVisibility(View.VISIBLE);
                        } else {
                            page--;
                            doscAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
