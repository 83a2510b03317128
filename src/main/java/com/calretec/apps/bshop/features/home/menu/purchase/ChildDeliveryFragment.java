/*
 * Shows the receipts for one order in a lazily loaded list. instance stores the id in the
 * arguments, and onCreateView inflates and binds the shared list layout and attaches a
 * ChildDeliveryAdapter. onFirstUserVisible then issues one GET, whose JSON rows either fill the
 * adapter or, when empty, switch to the no-goods message. The request is tagged with the fragment
 * so onDestroyView can cancel it before the views are unbound.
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
import com.calretec.apps.bshop.data.home.menu.purchase.DeliveryBean;

public class ChildDeliveryFragment extends BaseLazyFragment {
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
    Unbinder unbinder;
    private View viewRoot;
    private ChildDeliveryAdapter deliveryAdapter;

    /**
     * Create the fragment with this factory rather than the bare constructor, because delivery
     * reads the id back from the arguments.
     */
    public static ChildDeliveryFragment instance(int id) {
        ChildDeliveryFragment fragment = new ChildDeliveryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewRoot = inflater.inflate(R.layout.layout_list, container, false);
        unbinder = ButterKnife.bind(this, viewRoot);

        // The adapter is attached before any data arrives, so the success callback only has to
        // swap the data in.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        deliveryAdapter = new ChildDeliveryAdapter();
        recyclerView.setAdapter(deliveryAdapter);
        return viewRoot;
    }

    @Override
    public void onDestroyView() {
        // Unbinds when the view goes away, so the fragment keeps no view fields after that; a
        // pending request is cancelled first.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Loading is tied to this hook rather than to onCreateView, so no request is made until it
        // fires.
        delivery(getArguments().getInt("id"));
    }

    private void delivery(int id) {
        // The id is appended to the path, so id 15 requests PO_RECEIPT followed by "15". Only
        // onSuccess is handled, so a failed request leaves the screen as it was.
        OkGo.<String>get(ApiStores.PO_RECEIPT + id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("response====" + response.body());
                        DeliveryBean deliveryBean = new Gson().fromJson(response.body(), DeliveryBean.class);
                        // With rows, the list is shown and the no-goods text hidden. With no rows
                        // it is the reverse, and the adapter keeps whatever data it had.
                        if (deliveryBean.getRows().size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            noGoods.setVisibility(View.GONE);
                            deliveryAdapter.setNewData(deliveryBean.getRows());
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            noGoods.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }
}
