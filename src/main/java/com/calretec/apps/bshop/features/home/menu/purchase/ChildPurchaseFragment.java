/*
 * Shows the goods lines of one purchase order. instance stores the order id in the arguments.
 * onCreateView inflates the list layout, binds the views and attaches an empty
 * ChildPurchaseAdapter, and onFirstUserVisible then fetches the order detail for that id. The
 * fragment also listens on the EventBus tag "ref_child", so an order id posted there reloads the
 * list. get parses the response and either fills the adapter or swaps the list for the no-goods
 * text.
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
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseDetailBean;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ChildPurchaseFragment extends BaseLazyFragment {

    private View viewRoot;
    Unbinder unbinder;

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

    private ChildPurchaseAdapter childPurchaseAdapter;

    /**
     * The order id is stored under "id" and read back in onFirstUserVisible; reloads through the
     * event bus bring their own id instead.
     */
    public static ChildPurchaseFragment instance(int id) {
        ChildPurchaseFragment childPurchaseFragment = new ChildPurchaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        childPurchaseFragment.setArguments(bundle);
        return childPurchaseFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans the whole fragment, not just its view, so events can arrive after
        // onDestroyView; get guards its view changes for that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Takes int posts on "ref_child" and reloads with that id, which need not match the id in the
     * arguments.
     */
    @Subscriber(tag = "ref_child")
    private void refresh(int id) {
        get(id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewRoot = inflater.inflate(R.layout.layout_list, container, false);
        unbinder = ButterKnife.bind(this, viewRoot);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Each new view gets a new, empty adapter, which get fills once the response arrives.
        childPurchaseAdapter = new ChildPurchaseAdapter();
        recyclerView.setAdapter(childPurchaseAdapter);
        return viewRoot;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        get(getArguments().getInt("id"));
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /***
     * 获取订单详情 --- 订单id
     */
    private void get(int orderId) {
        // The URL is the PO_GET prefix with the order id appended. The request has no tag, so its
        // response can land after onDestroyView; the recyclerView checks below cover that.
        OkGo.<String>get(ApiStores.PO_GET + orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("=detail=" + response.body());
                        PurchaseDetailBean detailBean = null;
                        try {
                            // A body that does not parse into the bean throws here; the stack
                            // trace is printed and detailBean stays null, which the check below
                            // turns into an early return.
                            detailBean = new Gson().fromJson(response.body(), PurchaseDetailBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An error body without rows, or one that isn't JSON: nothing to show.
                        if (detailBean == null || detailBean.getRows() == null) {
                            return;
                        }
                        if (detailBean.getRows().getDetailVoList().size() > 0) {
                            // Unbinding sets recyclerView and noGoods to null, so this check skips
                            // the view changes once the view is gone; the adapter still receives
                            // the new data.
                            if (recyclerView != null) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noGoods.setVisibility(View.GONE);
                            }
                            childPurchaseAdapter.setNewData(detailBean.getRows().getDetailVoList());
                        } else {
                            // An empty detail list hides the list and shows the no-goods text
                            // instead.
                            if (recyclerView != null) {
                                recyclerView.setVisibility(View.GONE);
                                noGoods.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }
}
