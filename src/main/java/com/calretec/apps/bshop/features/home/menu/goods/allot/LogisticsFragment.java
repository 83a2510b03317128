/*
 * Shows a fixed three-step logistics timeline in a RecyclerView. onCreateView inflates the shared
 * list layout, binds its views through ButterKnife, fills logisticsBeanList with hard-coded
 * entries ordered from latest to earliest, and hands that list to a new LogisticsAdapter. The
 * unbinder kept from binding is released in onDestroy.
 */
package com.calretec.apps.bshop.features.home.menu.goods.allot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.allot.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

public class LogisticsFragment extends Fragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView; it must be set before onDestroy calls unbind
     * on it.
     */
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
    private LogisticsAdapter logisticsAdapter;

    /**
     * Kept as a field, so it outlives each created view; the order in which entries are added sets
     * the timeline order.
     */
    private List<LogisticsBean> logisticsBeanList = new ArrayList<>(10);

    /**
     * Factory that stores str in the arguments under the key "str", so the value survives the
     * system re-creating the fragment.
     */
    public static LogisticsFragment instance(String str) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A view rebuilt on this fragment starts again from an empty list.
        logisticsBeanList.clear();
        // The latest step is added first because the adapter draws position 0 as the top of the
        // timeline.
        LogisticsBean deliveringBean = new LogisticsBean();
        deliveringBean.setAcceptTime("2018-1-10 01:20:30");
        deliveringBean.setAcceptStation("[苏州市][苏州纳米城]正在派件");
        logisticsBeanList.add(deliveringBean);

        LogisticsBean arrivedBean = new LogisticsBean();
        arrivedBean.setAcceptTime("2018-1-2 10:11:59");
        arrivedBean.setAcceptStation("[杭州市]快件到达[杭州汽运部]");
        logisticsBeanList.add(arrivedBean);

        LogisticsBean collectedBean = new LogisticsBean();
        collectedBean.setAcceptTime("2018-1-1 01:01:01");
        collectedBean.setAcceptStation("[杭州市][杭州西湖区]的市场部已经收件 电话：1234 2234");
        logisticsBeanList.add(collectedBean);

        // A vertical, non-reversed layout keeps list order from top to bottom; over-scroll glow is
        // turned off.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        logisticsAdapter = new LogisticsAdapter();
        recyclerView.setAdapter(logisticsAdapter);
        // The three entries are supplied only after the adapter is attached to the RecyclerView.
        logisticsAdapter.setNewData(logisticsBeanList);

        return view;
    }

    @Override
    public void onDestroy() {
        // Nulls the bound view fields; the binding's unbind throws if its bindings were already
        // cleared.
        unbinder.unbind();
        super.onDestroy();
    }
}
