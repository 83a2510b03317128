/*
 * Shows a list of goods in a swipe layout, filled in onCreateView with ten generated GoodsBean
 * entries that are handed to a GoodsAdapter. Tapping a row opens GGAddActivity. A row's more
 * button opens a popup whose unshelve and delete entries each ask for confirmation before
 * redrawing or removing rows. Event-bus messages tagged "all_check", "show_check" and "delete"
 * arrive with a boolean payload and switch the adapter's check state or check-box visibility. Bus
 * registration runs from onCreate to onDestroy, and the view bindings are released in onDestroy
 * too.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.goods.GoodsBean;
import com.calretec.apps.bshop.features.home.menu.goods.goods_group.GGAddActivity;
import com.calretec.apps.bshop.widget.PopWindowEx;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 *   商品Fragment
 */
public class GoodsSubFragment extends Fragment {
    /**
     * Bound by ButterKnife from the swipe_list layout in onCreateView; this and the other bound
     * views go back to null when unbinder.unbind() runs in onDestroy.
     */
    @BindView(R.id.net_error)
    TextView netError;
    @BindView(R.id.no_goods)
    TextView noGoods;
    @BindView(R.id.no_notification)
    TextView noNotification;
    @BindView(R.id.no_order)
    TextView noOrder;
    @BindView(R.id.no_records)
    TextView noRecords;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.server_error)
    TextView serverError;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    Unbinder unbinder;

    /**
     * Used only as the loop variable while the sample list is built; each pass makes a new bean,
     * so the list holds distinct objects.
     */
    private GoodsBean goodsBean;
    /**
     * Handed to the adapter through setNewData; showCheckAll reads its size as the loop bound.
     */
    private List<GoodsBean> goodsBeanList = new ArrayList<>();
    private GoodsAdapter goodsAdapter;


    /**
     * Factory that stores the given string under the key "str" in the fragment arguments, which
     * the framework keeps when it recreates the fragment.
     */
    public static GoodsSubFragment instance(String str) {
        GoodsSubFragment goodsSubFragment = new GoodsSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", str);
        goodsSubFragment.setArguments(bundle);
        return goodsSubFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.swipe_list, container, false);
        // Binding must come before any use of recyclerView below, because the field stays null
        // until ButterKnife assigns it.
        unbinder = ButterKnife.bind(this, root);

        // 测试数据
        for (int i = 0; i < 10; i++) {
            goodsBean = new GoodsBean();
            // Ids run from 1 to 10. The test is on i + 1, so odd ids get one title and spec and
            // even ids get the other.
            goodsBean.setId(i+1);
            goodsBean.setTitle( (i + 1) % 2 ==0 ? "鞋子":"帽子");
            goodsBean.setSpec( (i + 1) % 2 == 0 ? "绿色":"红色");
            // Math.random() lies in [0, 1), so the factor lies in [1, 10) and the cast truncates
            // the product. For i = 0 the stock is 1 to 9; for i = 9 it is 10 to 99.
            goodsBean.setStoke((int) ( (Math.random() * 9 + 1) * (i + 1)) );
            // The price is a factor in [1, 4) times the id, with no rounding; for example, id 2
            // gives a value in [2, 8).
            goodsBean.setPrice( (Math.random() * 3 + 1) * (i+1) );
            goodsBeanList.add(goodsBean);
        }

        // RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        goodsAdapter = new GoodsAdapter();
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(goodsBeanList);
        // Handles clicks on the row itself; child-view clicks are handled separately below. The
        // row click opens GGAddActivity with no extras.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(getActivity(), GGAddActivity.class));
        });
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // 子项更多弹框
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the more button is handled; any other child click the adapter reports is
            // ignored here.
            if (view.getId() == R.id.more) {
                LayoutInflater activityInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The activity's container is passed only to supply layout parameters;
                // attachToRoot is false, so the popup owns the inflated view.
                View popWindowView = activityInflater.inflate(R.layout.layout_item_menu_goods,
                        getActivity().findViewById(R.id.container), false);
                PopWindowEx popWindowEx = new PopWindowEx
                        .PopupWindowBuilder(getActivity())
                        .setView(popWindowView)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .create();
                // The offsets are converted from dp, so the popup sits 90 dp left of and 10 dp
                // above the anchor's lower-left corner at any screen density.
                popWindowEx.showAsDropDown(view, ConvertUtils.dp2px(-90.0F), ConvertUtils.dp2px(-10.0F));

                TextView edit = popWindowView.findViewById(R.id.edit);
                edit.setOnClickListener(v -> {
                });

                TextView unShelve = popWindowView.findViewById(R.id.un_shelves);
                unShelve.setOnClickListener(v -> {
                    // The popup is dismissed before the dialog is built, so the two never show at
                    // the same time.
                    popWindowEx.dismiss();

                    new AlertDialog.Builder(getActivity())
                            .setTitle("确定下架该商品？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    adapter.notifyDataSetChanged();
                                    ToastUtils.showShort("成功下架商品");
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                });

                TextView delete = popWindowView.findViewById(R.id.delete);
                delete.setOnClickListener(v -> {
                    popWindowEx.dismiss();

                    new AlertDialog.Builder(getActivity())
                            .setTitle("确定删除该商品？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // position is the one captured when the more button was
                                    // tapped, so the removed row is the one whose menu was opened.
                                    adapter.remove(position);
                                    adapter.notifyDataSetChanged();
                                    ToastUtils.showShort("成功删除商品");
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                });

            }

        });

        return root;
    }


    // 全选
    @Subscriber(tag = "all_check")
    private void showCheckAll(boolean flag) {
        for (int i = 0; i < goodsBeanList.size(); i++) {
            goodsAdapter.setCheck(flag);
        }
        goodsAdapter.notifyDataSetChanged();
    }

    // 显示隐藏多选框
    @Subscriber(tag = "show_check")
    private void showCheckItem(boolean flag) {
        // Switches check-box visibility for all rows, then redraws them.
        goodsAdapter.setShowCheck(flag);
        goodsAdapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "delete")
    private void delete(boolean flag) {
        ToastUtils.showShort("执行了点击删除事件");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers once per fragment instance; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Releases the view bindings before leaving the bus; after this call the bound view fields
        // are null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
