/*
 * Shows the payment records of one bill in a lazily loaded list. instance stores the bill id as a
 * string argument, and onCreateView only inflates and binds. Setting up the swipe layout, list and
 * adapter waits for onFirstUserVisible, which then calls finance. finance shows the no-records
 * message for id 0 and otherwise sends one tagged GET, whose JSON rows fill the adapter; the tag
 * lets onDestroy cancel that request before the views are unbound.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.calretec.apps.bshop.data.home.menu.purchase.ChildFinanceBean;

public class ChildFinanceFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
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
    Unbinder unbinder;

    private View viewRoot;
    /**
     * Created in onFirstUserVisible, so it is null until that hook has run.
     */
    ChildFinanceAdapter childFinanceAdapter;

    /**
     * finance reads the id from the arguments set here, so create the fragment through this
     * factory.
     */
    public static ChildFinanceFragment instance(String id) {
        ChildFinanceFragment fragment = new ChildFinanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewRoot = inflater.inflate(R.layout.fragment_child_finance, container, false);
        unbinder = ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void onDestroy() {
        // Cancelling first keeps a response still in flight from reaching the view fields that the
        // following unbind sets to null.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();

        // This setup uses the bound views, so it relies on onCreateView having run before the
        // first-visible hook.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);
        // Pull-to-refresh is switched off, so the listener set just above is not fired by a pull
        // gesture.
        swipeRefresh.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        childFinanceAdapter=new ChildFinanceAdapter();
        recyclerView.setAdapter(childFinanceAdapter);

        finance();
    }

    private void finance() {
        // the id is stored as a String by instance(); a missing or non-numeric id counts as 0
        int billHeaderId;
        try {
            billHeaderId = Integer.parseInt(getArguments().getString("id"));
        } catch (NumberFormatException e) {
            billHeaderId = 0;
        }
        // Id 0 never reaches the server. For "42" the request sends billHeaderId=42, while "0",
        // "abc" or a missing id only show the no-records text.
        if (billHeaderId == 0) {
            recyclerView.setVisibility(View.GONE);
            noRecords.setVisibility(View.VISIBLE);
        } else {
            // The id is sent as the billHeaderId query parameter. Only onSuccess is handled, so a
            // failed request changes nothing on screen.
            OkGo.<String>get("https://api.example/yd/payment/query/")
                    .tag(this)
                    .params("billHeaderId",billHeaderId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.d("====payment====="+response.body());
                            ChildFinanceBean childFinanceBean=new Gson().fromJson(response.body(),ChildFinanceBean.class);
                            // Null rows and an empty list both hide the list and show the
                            // no-records text; otherwise the adapter's data is replaced.
                            if (childFinanceBean.getRows() == null || childFinanceBean.getRows().size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                noRecords.setVisibility(View.VISIBLE);
                            } else {
                                childFinanceAdapter.setNewData(childFinanceBean.getRows());
                            }

                        }
                    });

        }
    }

    @Override
    public void onRefresh() {

    }
}
