/*
 * Shows the log rows for one order in a vertical list. instance stores the order id in the
 * fragment's arguments, and onCreateView inflates the shared list layout and binds its views. When
 * onFirstUserVisible runs, it reads that id back and calls getLog. getLog fetches the log over
 * HTTP, parses it with Gson and sets a new ChildLogAdapter on the list. The request is tagged with
 * the fragment, so onDestroyView can cancel it before the bound views are cleared.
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
import com.calretec.apps.bshop.data.home.menu.purchase.LogBean;

public class ChildLogFragment extends BaseLazyFragment {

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

    private ChildLogAdapter logAdapter;

    /**
     * Stores the order id under the "id" key, where onFirstUserVisible reads it back; a fragment
     * made without this factory has no arguments for that read.
     */
    public static ChildLogFragment instance(int id) {
        ChildLogFragment childLogFragment = new ChildLogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        childLogFragment.setArguments(bundle);
        return childLogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewRoot = inflater.inflate(R.layout.layout_list, container, false);
        unbinder = ButterKnife.bind(this, viewRoot);
        // Vertical and not reversed, so rows run top to bottom in the order the adapter holds
        // them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        return viewRoot;
    }

    @Override
    public void onDestroyView() {
        // The binder throws if unbind runs twice, so this must run exactly once for each
        // ButterKnife.bind in onCreateView. A pending request is cancelled before the views go.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The id comes from the arguments set by instance, so loading starts from this hook rather
        // than from onCreateView.
        getLog(getArguments().getInt("id"));
    }

    /**
     * 获取采购记录 ---订单id
     *
     * @param orderId 订单id
     */
    private void getLog(int orderId) {
        // The URL is the PO_LOG prefix with the order id appended, so id 42 requests PO_LOG +
        // "42". The tag is what lets cancelTag(this) in onDestroyView drop this request.
        OkGo.<String>get(ApiStores.PO_LOG + orderId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("=====log====" + response.body());
                        LogBean logBean = new Gson().fromJson(response.body(), LogBean.class);
                        // Each successful response builds a fresh adapter around the parsed rows
                        // and replaces the old one, rather than updating existing data.
                        logAdapter = new ChildLogAdapter(R.layout.item_child_log, logBean.getRows());
                        recyclerView.setAdapter(logAdapter);
                    }
                });
    }
}
