/*
 * Fragment whose factory stores the given string under "str" in its arguments. onCreateView
 * inflates the swipe_list layout, binds its views and adds a vertical divider between list rows.
 * It returns the view without setting a layout manager, adapter or data on the list.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.allot.AllotBean;

import java.util.ArrayList;
import java.util.List;

public class AllotFragment extends Fragment {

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
    Unbinder unbinder;

    private AllotAdapter allotAdapter;
    private AllotBean allotBean;
    private List<AllotBean> allotBeanList = new ArrayList<>();

    /**
     * The string goes into the arguments bundle rather than a field, so it survives the fragment
     * being recreated.
     */
    public static AllotFragment instance(String s) {
        AllotFragment allotFragment = new AllotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str",s);
        allotFragment.setArguments(bundle);
        return allotFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.swipe_list, container, false);
        // The returned Unbinder is kept in unbinder so the view bindings can be released later.
        unbinder = ButterKnife.bind(this, view);

        // DividerItemDecoration with VERTICAL draws a line between the items of a vertically
        // laid-out list.
        recyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));


        return view;
    }
}
