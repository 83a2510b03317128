/*
 * Shows a paged, pull-to-refresh list of rows fetched from ApiStores.PO_OOS, lets the user tick
 * rows, and sends the ticked rows on to AddPurchaseActivity. onRefresh and the adapter's load-more
 * listener both go through initData, which moves the page counter and calls oos. The success
 * callback of oos appends to beanList, feeds the adapter and decides whether more pages remain.
 * Ticks live in two places that have to agree: the check flag on each shown row, and oosList, the
 * rows that will be sent. The per-row checkbox, the select-all box and the commit button each
 * change both.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.calretec.apps.bshop.data.home.menu.purchase.OOSBean;

import java.util.ArrayList;
import java.util.List;

import top.txwgoogol.adapter.BaseQuickAdapter;

public class OOSFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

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
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.commit_pur)
    TextView commitPur;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    Unbinder unbinder;
    private View viewRoot;
    /**
     * Created in onFirstUserVisible, so oos and its callbacks assume that setup has already run.
     */
    OOSAdapter oosAdapter;
    private int[] index;

    public OOSFragment(){
    }

    public static OOSFragment instance(){
        return new OOSFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewRoot = inflater.inflate(R.layout.fragment_oos, container, false);
        // bind fills every @BindView field from viewRoot and wires the cb_all and commit_pur
        // clicks to onViewClicked; the Unbinder it returns is kept for onDestroyView.
        unbinder = ButterKnife.bind(this,viewRoot);
        return viewRoot;
    }

    @Override
    public void onDestroyView() {
        // Unbind runs before super.onDestroyView and nulls every bound view; a second unbind would
        // throw. The pending list request is cancelled first, so its answer never meets those views.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        viewRoot = null;
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until the success or error callback of oos turns it off.
        swipeRefresh.setRefreshing(true);
        initData(true);
    }

    /**
     * A refresh restarts at Constant.DEFAULT_PAGE and empties beanList so the rows collected there
     * match what the adapter will show; otherwise the next page is asked for. page moves before
     * the request is sent, which is why a failed load-more has to step it back.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh){
            clearList();
            page=Constant.DEFAULT_PAGE;
        }else {
            page++;
        }
        oos(isRefresh,page);
    }

    /**
     * 清除数据
     */
    private void clearList() {
        if (beanList!=null && !beanList.equals("")){
            beanList.clear();
        }
    }

    /**
     * Layout manager and adapter are set before the first initData, because the oos callback
     * writes into oosAdapter. The load-more listener is tied to recyclerView, so reaching the end
     * of the list calls initData(false).
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        oosAdapter = new OOSAdapter();
        recyclerView.setAdapter(oosAdapter);
        swipeRefresh.setRefreshing(true);
        initData(true);
        oosAdapter.setOnLoadMoreListener (new BaseQuickAdapter.RequestLoadMoreListener(){
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        },recyclerView);
    }

    /**
     * Every row loaded since the last refresh, page after page. addAll puts the same row objects
     * here that were handed to the adapter, so setting check on one changes the row the adapter
     * shows. onViewClicked uses an index here as the adapter position.
     */
    List<OOSBean.RowsBean> beanList = new ArrayList<>();
    /**
     * Latest decoded response, replaced on each success.
     */
    OOSBean oosBean;
    /**
     * Copy built for the most recently ticked row. It stays in oosList, so each tick creates a new
     * object instead of reusing this one.
     */
    OOSBean.RowsBean oosRowBean;
    /**
     * Asks for one page, sending the page number as the offset parameter. The request is tagged
     * with this fragment so onDestroyView can cancel it.
     */
    private void oos(boolean isRefresh ,int page) {
        OkGo.<String>get(ApiStores.PO_OOS)
                .params("offset",page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        llBottom.setVisibility(View.VISIBLE);

                        // Bindings are nulled in onDestroyView, which cancels this request first.
                        if (swipeRefresh != null && swipeRefresh.isRefreshing()){
                            swipeRefresh.setRefreshing(false);
                        }
                        Logger.d("===oos====" + response.body());
                        oosBean = new Gson().fromJson(response.body(),OOSBean.class);
                        // Adds the row objects themselves, not copies.
                        beanList.addAll(oosBean.getRows());

                        // totalPage is total divided by the page size, rounded up. With a page
                        // size of 10, a total of 25 gives 25/10 = 2 with remainder 5, so 3 pages,
                        // while a total of 20 gives exactly 2.
                        if (oosBean.getTotal()%Constant.DEFAULT_PAGE_SIZE == 0){
                            totalPage = oosBean.getTotal()/Constant.DEFAULT_PAGE_SIZE;
                        }else {
                            totalPage = oosBean.getTotal()/Constant.DEFAULT_PAGE_SIZE + 1;
                        }

                        // With one page, or on refresh, the list is replaced, and so is the
                        // selection of the rows it drops; later pages are appended.
                        if (isRefresh){
                            oosList.clear();
                        }
                        // A single-page result replaces the adapter data even when the call came
                        // from load-more.
                        if (totalPage == 1){
                            oosAdapter.setNewData(oosBean.getRows());
                        }else {
                            if (isRefresh){
                                oosAdapter.setNewData(oosBean.getRows());
                            }else {
                                oosAdapter.addData(oosBean.getRows());
                            }
                        }

                        // Load-more ends when everything fits on one page or this page came back
                        // short. A full page ends it only when it is the last page by count. With
                        // a page size of 10 and a total of 20, page 1 returns 10 rows and 1 is not
                        // totalPage 2, so loadMoreComplete; page 2 returns 10 rows and equals
                        // totalPage, so loadMoreEnd.
                        if (oosBean.getTotal() <= Constant.DEFAULT_PAGE_SIZE || oosBean.getRows().size() < Constant.DEFAULT_PAGE_SIZE) {
                            oosAdapter.loadMoreEnd();
                        } else {
                            // OOSFragment.this.page reads the field, which the parameter of the
                            // same name hides inside this callback.
                            if (oosBean.getRows().size()%Constant.DEFAULT_PAGE_SIZE == 0 && OOSFragment.this.page == totalPage){
                                oosAdapter.loadMoreEnd();
                            }else {
                                oosAdapter.loadMoreComplete();
                            }
                        }

                        oosAdapter.setOnItemClickListener((adapter, view, position) -> {
                            Intent intent = new Intent(getActivity(), OOSDetailActivity.class);
                            intent.putExtra("oosBean",oosAdapter.getItem(position));
                            startActivity(intent);
                        });

                        oosAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                            if (view.getId() == R.id.cb){
                                // The flag is copied from the box after the click has toggled it.
                                // A tick adds a fresh RowsBean holding the row's fields, with
                                // price set to costPrice times qty, so cost 2.5 and qty 4 give 10.
                                oosAdapter.getItem(position).setCheck(((CheckBox)view.findViewById(R.id.cb)).isChecked());
                                if (((CheckBox)view.findViewById(R.id.cb)).isChecked()){
                                    oosRowBean = new OOSBean.RowsBean();
                                    oosRowBean.setSkuId(oosAdapter.getItem(position).getSkuId());
                                    oosRowBean.setMainPhoto(oosAdapter.getItem(position).getMainPhoto());
                                    oosRowBean.setSkuName(oosAdapter.getItem(position).getSkuName());
                                    oosRowBean.setSkuCode(oosAdapter.getItem(position).getSkuCode());
                                    oosRowBean.setQty(oosAdapter.getItem(position).getQty());
                                    oosRowBean.setCostPrice(oosAdapter.getItem(position).getCostPrice());
                                    oosRowBean.setPrice(oosAdapter.getItem(position).getCostPrice() * oosAdapter.getItem(position).getQty());
                                    oosList.add(oosRowBean);
                                }else {
                                    // Looks up the copy by skuId and removes only the first match.
                                    for (int i=0; i < oosList.size(); i++){
                                        if (oosList.get(i).getSkuId() == oosAdapter.getItem(position).getSkuId()){
                                            oosList.remove(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (swipeRefresh != null && swipeRefresh.isRefreshing()){
                            swipeRefresh.setRefreshing(false);
                        }
                        // A failed load-more steps back, so a tap on the footer asks for that
                        // page again.
                        if (!isRefresh){
                            OOSFragment.this.page--;
                            oosAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Rows chosen for purchase, in the order they were ticked. After select-all it holds the shown
     * row objects themselves; after single ticks it holds copies. It is emptied on refresh, on
     * un-select-all and on every commit.
     */
    List<OOSBean.RowsBean> oosList = new ArrayList<>();

    /**
     * Bound to both cb_all and commit_pur; the switch on the clicked view's id picks the action.
     */
    @OnClick({R.id.cb_all, R.id.commit_pur})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all:
                // Select-all marks every loaded row, fills in its price, and redraws it before
                // the purchase list becomes exactly those rows; un-select-all empties it.
                if (cbAll.isChecked()){
                    for (int i=0; i<beanList.size(); i++){
                        beanList.get(i).setCheck(true);
                        beanList.get(i).setPrice(beanList.get(i).getQty() * beanList.get(i).getCostPrice());
                        oosAdapter.notifyItemChanged(i);
                    }
                    oosList.clear();
                    oosList.addAll(beanList);
                }else {
                    for (int i=0; i<beanList.size(); i++){
                        beanList.get(i).setCheck(false);
                        oosAdapter.notifyItemChanged(i);
                    }
                    oosList.clear();
                }
                break;

            case R.id.commit_pur:
                // Opens AddPurchaseActivity only when something is ticked. The rows travel as a
                // Parcelable list, so RowsBean has to be Parcelable. The cast holds because
                // oosList is only ever assigned an ArrayList.
                if (oosList != null && !oosList.isEmpty()){
                    Intent intent = new Intent(getActivity(),AddPurchaseActivity.class);
                    intent.putParcelableArrayListExtra("oosList", (ArrayList<? extends Parcelable>) oosList);
                    startActivity(intent);
                }else {
                    ToastUtils.showShort("请选择缺货商品");
                };
                // Runs before oosList is cleared, so it logs each row that was sent, and nothing
                // when the list was empty.
                for (int i=0; i<oosList.size(); i++){
                    Logger.d("===mainPhoto===" + oosList.get(i).getMainPhoto());
                    Logger.d("===skuName===" + oosList.get(i).getSkuName());
                    Logger.d("===skuCode===" + oosList.get(i).getSkuCode());
                    Logger.d("===qty===" + oosList.get(i).getQty());
                    Logger.d("===costPrice===" + oosList.get(i).getCostPrice());
                    Logger.d("===price===" + oosList.get(i).getPrice());
                }
                // Whether or not anything was sent, every loaded row is unticked and oosList is
                // emptied.
                for (int i=0; i<beanList.size(); i++){
                    beanList.get(i).setCheck(false);
                }
                oosList.clear();
                break;
        }
    }

}
