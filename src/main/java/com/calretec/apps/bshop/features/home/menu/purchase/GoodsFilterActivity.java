/*
 * Lets the user choose goods for a purchase. It loads the goods categories from
 * ApiStores.PO_SKU_QUERY and shows one GoodsFilterFragment page per top-level row, with a
 * MagicIndicator tab strip tied to the ViewPager. The chosen items arrive as a whole list through
 * EventBus under the tag "total_price". That list is kept in mBeanList, and the total is
 * recomputed from it. Tapping the price area opens a bottom sheet that merges rows sharing a SKU
 * code and lets the user raise or lower each count. Confirm posts the list under "goodsList" and
 * closes the screen. The EventBus registration in onCreate is paired with the unregister in
 * onDestroy.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.base.BasePagerAdapter;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.data.home.menu.purchase.GoodsFilterBean;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseGoodsBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GoodsFilterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private BasePagerAdapter basePageAdapter;
    /**
     * titles and fragments are filled in step, so index i in both refers to the same category row.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> titles = new ArrayList<String>();
    /**
     * Null until the first "total_price" event arrives, so confirm and the price area do nothing
     * before then. Each event replaces the reference, and the bottom sheet edits this list in
     * place.
     */
    private ArrayList<PurchaseGoodsBean.RowsBean> mBeanList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_goods);
        // Must run before the toolbar, title and swipeRefresh fields are touched, because those
        // fields are empty until binding.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("添加采购商品");
        goods();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);
        // The spinner starts on and is turned off when goods() gets its answer or fails.
        swipeRefresh.setRefreshing(true);
        /*使用eventbus接收数据*/
        EventBus.getDefault().register(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen. The item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private void goods() {
        OkGo.<String>get(ApiStores.PO_SKU_QUERY)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("商品分类列表===" + response.body());
                        llContent.setVisibility(View.VISIBLE);
                        final GoodsFilterBean goodsFilterBean = new Gson().fromJson(response.body(), GoodsFilterBean.class);
                        // When rows is null, no pager adapter is set, and the tab strip below
                        // reports zero tabs.
                        if (goodsFilterBean.getRows() != null) {
                            for (int i = 0; i < goodsFilterBean.getRows().size(); i++) {
                                titles.add(goodsFilterBean.getRows().get(i).getName());
                            }
                            for (int i = 0; i < goodsFilterBean.getRows().size(); i++) {
                                // Each page receives the children of its own category row as an
                                // ArrayList.
                                fragments.add(GoodsFilterFragment.instance((ArrayList) goodsFilterBean.getRows().get(i).getChilds()));
                            }
                            basePageAdapter = new BasePagerAdapter(getSupportFragmentManager(), titles, fragments);
                            viewPager.setAdapter(basePageAdapter);
                            // Setting the limit to the page count keeps every category fragment
                            // alive while swiping, so their state survives leaving a tab. For
                            // example, five categories give a limit of five.
                            viewPager.setOffscreenPageLimit(goodsFilterBean.getRows().size());
                        }
                        magicIndicator.setBackgroundColor(Color.WHITE);
                        CommonNavigator commonNavigator = new CommonNavigator(GoodsFilterActivity.this);
                        // The selected tab is scrolled so that it sits at about 35% of the strip's
                        // width.
                        commonNavigator.setScrollPivotX(0.35f);
                        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                            @Override
                            public int getCount() {
                                // Repeats the null check above so that the strip and the pager
                                // agree when there are no rows.
                                return goodsFilterBean.getRows() == null ? 0 : goodsFilterBean.getRows().size();
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, final int index) {
                                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                                simplePagerTitleView.setText(goodsFilterBean.getRows().get(index).getName());
                                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                                simplePagerTitleView.setSelectedColor(Color.parseColor("#e94220"));
                                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        viewPager.setCurrentItem(index);
                                    }
                                });
                                return simplePagerTitleView;
                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                                indicator.setFillColor(Color.parseColor("#ebe4e3"));
                                return indicator;
                            }
                        });
                        magicIndicator.setNavigator(commonNavigator);
                        // Links pager scrolling and page selection to the indicator. Tab taps are
                        // handled by the listeners set in getTitleView.
                        ViewPagerHelper.bind(magicIndicator, viewPager);
                        stopRefresh(swipeRefresh);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        stopRefresh(swipeRefresh);
                    }
                });
    }

    @Override
    public void onRefresh() {
        //下拉刷新
        stopRefresh(swipeRefresh);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the activity once it is
        // going away.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /*接收Event事件数据*/
    @Subscriber(tag = "total_price")
    private void totalPriceEvent(ArrayList<PurchaseGoodsBean.RowsBean> mBeanList) {
        this.mBeanList = mBeanList;
        Logger.d("goods_filter========" + new Gson().toJson(mBeanList));
        calPrice(this.mBeanList);
    }


    @Contract("_ -> param1")
    private List<PurchaseGoodsBean.RowsBean> removeDuplicateAboutListMap(@NotNull List<PurchaseGoodsBean.RowsBean> list) {
        Map<String, PurchaseGoodsBean.RowsBean> map = new LinkedHashMap<>();
        for (PurchaseGoodsBean.RowsBean bean : list) {
            // On a repeat code, the merged count is this row's count plus the count already
            // stored. In the example, 3 + 2 gives 5.
            if (map.containsKey(bean.getSkuCode())) {

                PurchaseGoodsBean.RowsBean result_bean = new PurchaseGoodsBean.RowsBean();
                result_bean.setId(bean.getId());
                result_bean.setMainPhoto(bean.getMainPhoto());
                result_bean.setSkuName(bean.getSkuName());
                result_bean.setSkuCode(bean.getSkuCode());
                result_bean.setCostPrice(bean.getCostPrice());
                System.out.println("goods_qty=" + bean.getSalesCount() + "map_qty=" + map.get(bean.getSkuCode()).getSalesCount());

                result_bean.setSalesCount(bean.getSalesCount() + map.get(bean.getSkuCode()).getSalesCount());
                // The price set here uses only this row's count. The copy loop below resets every
                // price from the merged count, so this value does not last.
                result_bean.setPrice(bean.getSalesCount() * bean.getCostPrice());


                // Removing before putting moves the key to the end of the LinkedHashMap order.
                // This is why A ends up after B in the example. A plain put on an existing key
                // would keep its first position.
                map.remove(bean.getSkuCode());
                map.put(bean.getSkuCode(), result_bean);
            } else {
                map.put(bean.getSkuCode(), bean);
            }
        }

        System.out.println("==========map.size=========" + map.size());
        // The list is cleared only after the map is complete. The map still holds the beans that
        // are copied back below.
        list.clear();
        Iterator<Map.Entry<String, PurchaseGoodsBean.RowsBean>> entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            PurchaseGoodsBean.RowsBean result_bean = new PurchaseGoodsBean.RowsBean();
            Map.Entry<String, PurchaseGoodsBean.RowsBean> entry = entries.next();
            result_bean.setId(entry.getValue().getId());
            result_bean.setId(entry.getValue().getId());
            result_bean.setMainPhoto(entry.getValue().getMainPhoto());
            result_bean.setSkuName(entry.getValue().getSkuName());
            result_bean.setSkuCode(entry.getValue().getSkuCode());
            result_bean.setSalesCount(entry.getValue().getSalesCount());
            result_bean.setCostPrice(entry.getValue().getCostPrice());
            // Price is always recomputed here as merged count × cost. For example, 5 × 5 gives 25
            // for A.
            result_bean.setPrice(entry.getValue().getSalesCount() * entry.getValue().getCostPrice());
            list.add(result_bean);
        }

        for (int i = 0; i < list.size(); i++) {
            System.out.println("skuId=" + list.get(i).getId() + " skuName=" + list.get(i).getSkuName() + " skuCode=" + list.get(i).getSkuCode() + " qty=" + list.get(i).getSalesCount() + " costPrice=" + list.get(i).getCostPrice() + " price=" + list.get(i).getSalesCount() * list.get(i).getCostPrice());

        }

        return list;
    }


    /**
     * Adds up each row's stored price, not count × cost. An empty list shows "0.0", and the rows 3
     * and 25 show "28.0", because a double is turned into text.
     */
    private void calPrice(List<PurchaseGoodsBean.RowsBean> goods) {
        double price = 0;
        for (int i = 0; i < goods.size(); i++) {
            price = price + goods.get(i).getPrice();
        }
        totalPrice.setText(price + "");
    }

    @OnClick({R.id.confirm, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                if (mBeanList != null) {
                    // The whole current list goes out under "goodsList" before the screen closes.
                    // If nothing was ever received, the tap is ignored.
                    EventBus.getDefault().post(mBeanList, "goodsList");
                    finish();
                }
                break;
            case R.id.ll_price:
                Logger.d("==================");
                if (mBeanList != null) {
                    // A new sheet and adapter are built on every tap. Nothing from an earlier
                    // sheet is reused.
                    final BottomSheetDialog dialog = new BottomSheetDialog(this);
                    View view_bottom = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_list, null);
                    dialog.setContentView(view_bottom);
                    RecyclerView recyclerView = view_bottom.findViewById(R.id.recycler_view);
                    recyclerView.setLayoutManager(new LinearLayoutManager(GoodsFilterActivity.this, LinearLayoutManager.VERTICAL, false));
                    final BottomSheetAdapter adapter = new BottomSheetAdapter();
                    recyclerView.setAdapter(adapter);
                    Logger.d("mBeanList=======" + new Gson().toJson(mBeanList));
                    // After this call mBeanList itself holds the merged rows, so the positions
                    // used in the handler below index mBeanList directly.
                    adapter.setNewData(removeDuplicateAboutListMap(mBeanList));
                    adapter.setOnItemChildClickListener((sheetAdapter, childView, position) -> {
                        switch (childView.getId()) {
                            case R.id.bottom_add:
                                Logger.d("=====执行了加数量操作");
                                // Plus raises the count by one and resets the price to cost ×
                                // count. For example, cost 5 and count 2 become count 3 and price
                                // 15. The total is then recomputed.
                                int count = mBeanList.get(position).getSalesCount();
                                mBeanList.get(position).setSalesCount(count + 1);
                                mBeanList.get(position).setPrice(mBeanList.get(position).getCostPrice() * mBeanList.get(position).getSalesCount());
                                adapter.notifyItemChanged(position);
                                calPrice(mBeanList);
                                break;
                            case R.id.bottom_sub:
                                Logger.d("=====执行了减数量操作");
                                // A count of 1 or less removes the row instead of going to zero.
                                // The whole list is refreshed because later positions shift.
                                if (mBeanList.get(position).getSalesCount() <= 1) {
                                    mBeanList.remove(position);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    int currentCount = mBeanList.get(position).getSalesCount();
                                    mBeanList.get(position).setSalesCount(currentCount - 1);
                                    mBeanList.get(position).setPrice(mBeanList.get(position).getCostPrice() * mBeanList.get(position).getSalesCount());
                                    adapter.notifyItemChanged(position);
                                }
                                // Runs for both branches, so the total also drops when a row is
                                // removed.
                                calPrice(mBeanList);
                                break;
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }
}
