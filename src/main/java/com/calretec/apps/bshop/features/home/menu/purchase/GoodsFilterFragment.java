/*
 * Shows the child classes passed in under the "type" argument next to a paged goods list for the
 * selected class, fetched from PO_SKU_DETAIL with OkGo. Loading starts on first visibility by
 * selecting class 0; a class tap goes update, then initData, then getList, and load-more reenters
 * initData with the page field advanced. Requests carry this fragment as tag so a class switch or
 * view teardown cancels them. Tapping purchase on a goods row marks it bought and posts the
 * running addList on the EventBus under "total_price".
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.calretec.apps.bshop.data.home.menu.purchase.GoodsFilterBean;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseGoodsBean;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import top.txwgoogol.adapter.BaseQuickAdapter;

public class GoodsFilterFragment extends BaseLazyFragment {
    /**
     * Holds only the latest parsed response; getList discards the previous one before each
     * request.
     */
    PurchaseGoodsBean purchaseGoodsBean;
    /**
     * Accumulates the rows of every page loaded for the current class and is emptied on refresh;
     * the adapter is fed from each response, not from this list.
     */
    List<PurchaseGoodsBean.RowsBean> beanList = new ArrayList<>();
    GoodsFilterGoodsAdapter goodsAdapter;
    @BindView(R.id.recycler_view_type)
    RecyclerView recyclerViewType;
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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private View viewRoot;
    private GoodsFilterClassAdapter classAdapter;
    private List<GoodsFilterBean.RowsBean.ChildsBean> childsBean;
    Unbinder unbinder;
    /**
     * Position of the selected class, whose id is sent as the classId request parameter; stays -1
     * until a class is chosen.
     */
    private int selectedIndex=-1;
    /**
     * Every goods row marked purchased, across classes and pages; nothing here ever clears it, so
     * each post carries the full selection.
     */
    ArrayList<PurchaseGoodsBean.RowsBean> addList=new ArrayList<>();

    /**
     * The class list is stored in the arguments under "type" and read back in onFirstUserVisible.
     */
    public static GoodsFilterFragment instance(ArrayList<GoodsFilterBean.RowsBean.ChildsBean> typeBeans) {
        GoodsFilterFragment fragment = new GoodsFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("type", typeBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both lists get empty adapters here; data arrives only once the fragment is first
        // visible.
        viewRoot = inflater.inflate(R.layout.fragment_filter_goods, container, false);
        unbinder = ButterKnife.bind(this, viewRoot);
        recyclerViewType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        classAdapter = new GoodsFilterClassAdapter();
        recyclerViewType.setAdapter(classAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        goodsAdapter =new GoodsFilterGoodsAdapter();
        recyclerView.setAdapter(goodsAdapter);
        return viewRoot;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        Logger.d("type===="+getArguments().getParcelableArrayList("type"));
        // A null or empty list leaves selectedIndex at -1 and makes no request, so the goods list
        // stays empty.
        childsBean = getArguments().getParcelableArrayList("type");
        classAdapter.setNewData(getArguments().getParcelableArrayList("type"));
        classAdapter.setOnItemClickListener((adapter, view, position) -> update(position));
        if (childsBean!=null&&childsBean.size()>0){
            update(0);
        }
        // Load-more reuses the current selectedIndex, so it always pages the class that was
        // selected last.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData( false ,selectedIndex);
            }
        }, recyclerView);
    }

    /**
     * When isRefresh is true, the load starts over at page 1 and empties beanList. When isRefresh
     * is false, it asks for the next page.
     */
    private void initData(boolean isRefresh,int selectedIndex) {
        if (isRefresh) {
            clearList();
            page = Constant.DEFAULT_PAGE;
        } else {
            page = page + 1;
        }
        // Requires selectedIndex to be a valid position in childsBean; update sets it before the
        // first request.
        getList(isRefresh,page,childsBean.get(selectedIndex).getId());
    }
    private void clearList() {
        if (beanList != null && !beanList.equals("")) {
            beanList.clear();
        }
    }
    /**
     * Every flag is cleared first so exactly one class stays selected; a request still pending for
     * the class left is cancelled, and the list then reloads from page 1 for that class.
     */
    private void update(int position){
        for (int i = 0; i <childsBean.size() ; i++) {
            childsBean.get(i).setSelect(false);
        }
        selectedIndex=position;
        childsBean.get(position).setSelect(true);
        classAdapter.notifyDataSetChanged();
        OkGo.getInstance().cancelTag(this);
        initData(true,selectedIndex);
    }
    @Override
    public void onDestroyView() {
        // Cancelling before unbind keeps a late callback from reaching view fields that unbind
        // nulls.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        super.onDestroyView();
    }
    /**
     * The page number is sent under the parameter name offset together with the class id.
     */
    private void getList(boolean isRefresh, int page,int id) {
        if (purchaseGoodsBean != null) {
            purchaseGoodsBean =null;
        }
        OkGo.<String>get(ApiStores.PO_SKU_DETAIL).params("offset", page)
                .params("classId",id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("筛选出来的商品列表=="+response.body());
                        // A response with no rows hides the list and shows the no-goods text
                        // instead.
                        purchaseGoodsBean = new Gson().fromJson(response.body(), PurchaseGoodsBean.class);
                        if (purchaseGoodsBean.getRows().size()>0){
                            recyclerView.setVisibility(View.VISIBLE);
                            noGoods.setVisibility(View.GONE);
                            beanList.addAll(purchaseGoodsBean.getRows());
                            // Set again on each non-empty response. A purchase tap sets purchase
                            // and salesCount to 1 and price to costPrice, then redraws the row,
                            // which disables its button so the same row cannot be added twice by
                            // that button.
                            goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                switch (view.getId()){
                                    case R.id.purchase:
                                        goodsAdapter.getItem(position).setPurchase(1);
                                        goodsAdapter.getItem(position).setSalesCount(1);
                                        goodsAdapter.getItem(position).setPrice(goodsAdapter.getItem(position).getCostPrice());
                                        goodsAdapter.notifyItemChanged(position);
                                        addList. add(goodsAdapter.getItem(position));
                                        EventBus.getDefault().post(addList,"total_price");
                                    break;
                                }
                            });
                            // totalPage is total divided by the page size, rounded up: with a page
                            // size of 10, a total of 25 gives 3 and a total of 20 gives 2.
                            if (purchaseGoodsBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0) {
                                totalPage = purchaseGoodsBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;
                            } else {
                                totalPage = purchaseGoodsBean.getTotal() / Constant.DEFAULT_PAGE_SIZE + 1;
                            }
                            // With a single page, or on refresh, the rows replace the list; only a
                            // later page is appended.
                            if (totalPage == 1) {
                                goodsAdapter.setNewData(purchaseGoodsBean.getRows());
                            } else {
                                if (isRefresh) {
                                    goodsAdapter.setNewData(purchaseGoodsBean.getRows());
                                } else {
                                    goodsAdapter.addData(purchaseGoodsBean.getRows());
                                }
                            }
                            // Load-more stays open only when there is more than one page and this
                            // page came back full. With size 10 and total 25, page 1 keeps it open
                            // and page 3 (5 rows) ends it; with total 20, page 2 is full but
                            // equals totalPage, so it ends.
                            if (purchaseGoodsBean.getTotal() > Constant.DEFAULT_PAGE_SIZE && purchaseGoodsBean.getRows().size() >= Constant.DEFAULT_PAGE_SIZE) {
                                if (purchaseGoodsBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0 && GoodsFilterFragment.this.page ==totalPage) {
                                    goodsAdapter.loadMoreEnd();
                                } else {
                                    goodsAdapter.loadMoreComplete();
                                }
                            } else {
                                goodsAdapter.loadMoreEnd();
                            }
                        }else {
                           recyclerView.setVisibility(View.GONE);
                           noGoods.setVisibility(View.VISIBLE);
                        }
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed refresh leaves the shown list as it was; only a load-more
                        // failure is undone.
                        super.onError(response);
                        // A failed load-more steps back, so a tap on the footer asks for that page
                        // again.
                        if (!isRefresh) {
                            GoodsFilterFragment.this.page--;
                            goodsAdapter.loadMoreFail();
                        }
                    }
                });

    }
}
