/*
 * Shows a list of stock-count exception rows built locally. Each time the view is created, it
 * fills checkExcBeanList with ten generated CheckExcBean entries. It then attaches a vertical
 * CheckExcAdapter with dividers and passes the list to it. instance() is the factory that puts its
 * argument into the fragment's argument bundle.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.check.CheckExcBean;

import java.util.ArrayList;
import java.util.List;

public class CheckExcFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroy, so onDestroy requires onCreateView to have
     * run.
     */
    Unbinder unbinder;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CheckExcAdapter checkExcAdapter;
    /**
     * A scratch reference for the loop; each pass assigns a new object, so every list entry is
     * distinct.
     */
    private CheckExcBean checkExcBean;
    private List<CheckExcBean> checkExcBeanList = new ArrayList<>();

    /**
     * Arguments set through setArguments are kept by the framework when the fragment is recreated,
     * unlike constructor parameters.
     */
    public static CheckExcFragment instance(String arg) {
        CheckExcFragment checkExcFragment = new CheckExcFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", arg);
        checkExcFragment.setArguments(bundle);
        return checkExcFragment;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycler_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        //假数据
        // A view rebuilt on this fragment starts again from an empty list.
        checkExcBeanList.clear();
        for (int i = 0; i < 10; i++) {
            checkExcBean = new CheckExcBean();
            // Ids run from 1 to 10.
            checkExcBean.setId(i + 1);
            // The name alternates with the parity of i + 1: odd numbers take the second string and
            // even numbers the first.
            checkExcBean.setSkuName(((i + 1) % 2) == 0 ? "乐事" : "乐视");
            // The value is 100 * i + 1; for example i = 0 gives 1, i = 1 gives 2 + 99 = 101, and i
            // = 9 gives 10 + 891 = 901.
            checkExcBean.setSkuStoke("库存：" + ((i + 1) + 99 * i));
            // Uses the same formula as the stock line, so every row's counted figure equals its
            // stock.
            checkExcBean.setCheckSkuStoke("盘点库存：" + ((i + 1) + 99 * i));
            // The difference is fixed at 0, matching the equal figures above.
            checkExcBean.setSkuDiff("差异：" + 0);
            checkExcBean.setSkuCondition("盈亏：" + (((i + 1) % 2) == 0 ? "亏损" : "盈利"));
            checkExcBeanList.add(checkExcBean);
        }
        //商品列表
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        checkExcAdapter = new CheckExcAdapter();
        recyclerView.setAdapter(checkExcAdapter);
        // Added to the freshly inflated RecyclerView each time, so decorations do not pile up on
        // one instance.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        checkExcAdapter.setNewData(checkExcBeanList);
        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the view references bound in onCreateView before the fragment goes away.
        unbinder.unbind();
        super.onDestroy();
    }
}
