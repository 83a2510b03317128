/*
 * Fragment that fills a vertical list with ten GoodsBean rows built locally and drawn by
 * GoodsAdapter; the detail activity uses it as pager page 0. Its factory stores the given string
 * under "str" in the arguments. The views bound in onCreateView are released in onDestroy.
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
import com.calretec.apps.bshop.data.home.menu.goods.goods.GoodsBean;
import com.calretec.apps.bshop.features.home.menu.goods.goods.GoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends Fragment {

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

    private GoodsAdapter adapter;

    private GoodsBean goodsBean;
    private List<GoodsBean> goodsBeanList = new ArrayList<>();

    public static ListFragment instance(String s) {
        ListFragment listFragment = new ListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str",s);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Generates ten rows. For i from 0, the title and spec carry the number i+1, stock is
        // 100*(i+1) and price is 10*(i+1). So i=2 gives title 3, stock 300 and price 30. A view
        // rebuilt on this fragment starts again from an empty list.
        goodsBeanList.clear();
        for (int i = 0; i < 10; i++){
            goodsBean = new GoodsBean();
            // The id is the zero-based index, while the displayed numbers are one-based.
            goodsBean.setId(i);
            goodsBean.setTitle("标题" + (i + 1));
            goodsBean.setSpec("规格" + (i + 1));
            goodsBean.setStoke(100 * (i + 1));
            goodsBean.setPrice(10 * (i + 1));
            goodsBeanList.add(goodsBean);
        }

        // A new layout manager and adapter are created each time the view is built, replacing any
        // from an earlier view.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new GoodsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(goodsBeanList);

        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the bindings before the superclass teardown. This needs onCreateView to have
        // run, because unbinder is set only there, and a repeated unbind on the same binding
        // throws.
        unbinder.unbind();
        super.onDestroy();
    }
}
