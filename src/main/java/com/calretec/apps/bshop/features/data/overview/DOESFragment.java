/*
 * Shows the employee-sales ranking as a paged list. The first time the fragment is shown, it
 * requests page one, and the adapter's load-more asks for each following page. Each response is
 * parsed with Gson into an ESBean. All rows received so far are posted on EventBus under the tag
 * "es", while the adapter gets the rows after the top three. The page and totalPage counters come
 * from BaseLazyFragment and are shared by initData and both callbacks.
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
import com.calretec.apps.bshop.data.data.ESBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import top.txwgoogol.adapter.BaseQuickAdapter;

public class DOESFragment extends BaseLazyFragment {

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


    private DOESAdapter doesAdapter;
    /**
     * Collects every row received since the last refresh, top three included, for "es"
     * subscribers.
     */
    private List<ESBean.RowsBean> beanList = new ArrayList<>();
    /**
     * Holds only the latest page, trimmed of the first three rows on page 1, and feeds the
     * adapter.
     */
    private List<ESBean.RowsBean> newList = new ArrayList<>();
    private ESBean esBean;

    public static DOESFragment instance() {
        return new DOESFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        doesAdapter = new DOESAdapter();
        recyclerView.setAdapter(doesAdapter);

        // Reaching the list end calls initData(false) to fetch the next page.
        doesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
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
        // Data is first requested only when the fragment first becomes visible.
        initData(true);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Later visits re-post the accumulated rows, so subscribers resync without another
        // request.
        if (beanList!=null){
            EventBus.getDefault().post(beanList,"es");
        }

    }

    /**
     * A refresh clears collected rows and resets page; a load-more increments it.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            clearList();
            page = Constant.DEFAULT_PAGE;
        } else {
            page = page+1;
        }
        loadEmployeeSalesRank(isRefresh,page);
    }

    private void clearList() {
        if (beanList != null && !beanList.equals("")) {
            beanList.clear();
        }
    }

    /**
     * The "offset" parameter is sent the page number computed in initData.
     */
    private void loadEmployeeSalesRank(boolean isRefresh, int offset) {
        OkGo.<String>get(ApiStores.DATA_E_S)
                .params("offset", offset)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("员工销售========" + response.body());
                        esBean = new Gson().fromJson(response.body(), ESBean.class);
                        if (esBean != null){
                            // Rows are collected before trimming, so subscribers see the full
                            // ranking, top three included.
                            beanList.addAll(esBean.getRows());
                            newList = new ArrayList<>(esBean.getRows());
                            EventBus.getDefault().post(beanList,"es");
                            // Fewer than 4 rows on page 1 would leave nothing after removing the
                            // top three, so the no-records view is shown.
                            if (page == 1 && esBean.getRows().size() < 4) {
                                recyclerView.setVisibility(View.GONE);
                                noRecords.setVisibility(View.VISIBLE);

                            }else {
                                recyclerView.setVisibility(View.VISIBLE);
                                noRecords.setVisibility(View.GONE);

                                // the first three ranks (on page 1) are shown outside this list
                                for (int i = 0; page == 1 && i < 3; i++) {
                                    newList.remove(0);
                                }

                                // Ceiling division: with a page size of 10, a total of 31 gives 4
                                // pages and a total of 30 gives 3.
                                if (esBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0) {
                                    totalPage = esBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;
                                } else {
                                    totalPage = (esBean.getTotal() / Constant.DEFAULT_PAGE_SIZE) + 1;
                                }

                                // A single page or a refresh replaces the adapter data; later
                                // pages are appended.
                                if (totalPage == 1) {
                                    doesAdapter.setNewData(newList);
                                } else {
                                    if (isRefresh) {
                                        doesAdapter.setNewData(newList);
                                    } else {
                                        doesAdapter.addData(newList);
                                    }
                                }

                                // Load-more stops when the total fits one page or a page comes
                                // back short, or when a full page is also the last one.
                                if (esBean.getTotal() <= Constant.DEFAULT_PAGE_SIZE || esBean.getRows().size() < Constant.DEFAULT_PAGE_SIZE) {
                                    doesAdapter.loadMoreEnd();
                                } else {
                                    if (esBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0 && page == totalPage) {
                                        doesAdapter.loadMoreEnd();
                                    } else {
                                        doesAdapter.loadMoreComplete();
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed refresh shows the network-error view. A failed load-more steps
                        // page back, so a retry refetches the same page.
                        if (isRefresh) {
                            netError.setVisibility(View.VISIBLE);
                        } else {
                            page--;
                            doesAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
