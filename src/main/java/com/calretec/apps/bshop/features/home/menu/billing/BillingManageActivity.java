/*
 * Hosts the order list screen: seven tabs, each backed by a fragment created with a status code
 * and shown in a ViewPager, plus a filter popup opened by tapping the title. onCreate builds the
 * toolbar, tabs, pager and popup in that order. handleListView must run before the popup is built
 * because it fills the popup's content view. Choosing a filter makes it the only selected entry,
 * copies its name into the title and closes the popup.
 */
package com.calretec.apps.bshop.features.home.menu.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.tabs.TabLayout;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BasePagerAdapter;
import com.calretec.apps.bshop.data.home.menu.billing.FilterBean;
import com.calretec.apps.bshop.widget.PopWindowEx;

import java.util.ArrayList;
import java.util.List;

public class BillingManageActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private BasePagerAdapter basePagerAdapter;
    private List<String> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private PopWindowEx popWindowEx;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_bill);
        ButterKnife.bind(this);
        // The toolbar becomes the action bar with an empty built-in title, so the separate title
        // view shows the text and the home arrow reaches onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("全部订单");

        tabs.add("全部");
        tabs.add("待收款");
        tabs.add("待发货");
        tabs.add("发货中");
        tabs.add("已发货");
        tabs.add("交易完成");
        tabs.add("交易取消");

        // One fragment per tab label, added in the same order as the labels; each fragment gets
        // its status code, here 0 to 4, then 8 and 9.
        fragments.add(AllBillingFragment.instance("0"));
        fragments.add(WaitMoneyBillingFragment.instance("1"));
        fragments.add(WaitDeliveryBillingFragment.instance("2"));
        fragments.add(DeliveringBillingFragment.instance("3"));
        fragments.add(DeliveriedBillingFragment.instance("4"));
        fragments.add(FinishBillingFragment.instance("8"));
        fragments.add(CancelBillingFragment.instance("9"));

        for (int i = 0; i < tabs.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabs.get(i)));
        }

        basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), tabs, fragments);
        viewPager.setAdapter(basePagerAdapter);
        // The limit equals the tab count, so all seven pages stay alive once created instead of
        // being rebuilt while swiping.
        viewPager.setOffscreenPageLimit(tabs.size());

        tabLayout.setupWithViewPager(viewPager);
        // The popup's list is inflated without a parent, so its size comes from the popup, which
        // is full width and 100 dp high.
        View contentView = LayoutInflater.from(this).inflate(R.layout.recycler_view, null);
        handleListView(contentView);
        popWindowEx = new PopWindowEx.PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(100))
                .setOutsideTouchable(true)
                .create();
        // A tap on the title drops the filter popup below the toolbar.
        title.setOnClickListener(v -> popWindowEx.showAsDropDown(toolbar, 0, 0));
    }

    private void handleListView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Three columns, so the six filter entries fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        BillFilterAdapter adapter = new BillFilterAdapter();
        recyclerView.setAdapter(adapter);
        List<FilterBean> beans = new ArrayList<>();
        FilterBean allFilter = new FilterBean();
        allFilter.setId(0);
        // Only the first entry starts selected.
        allFilter.setSelect(true);
        allFilter.setName("订单");

        FilterBean normalFilter = new FilterBean();
        normalFilter.setId(1);
        normalFilter.setName("普通订单");

        FilterBean memberFilter = new FilterBean();
        memberFilter.setId(2);
        memberFilter.setName("会员订单");

        FilterBean onlineFilter = new FilterBean();
        onlineFilter.setId(3);
        onlineFilter.setName("线上订单");

        FilterBean storeFilter = new FilterBean();
        storeFilter.setId(4);
        storeFilter.setName("门店订单");

        FilterBean pointsFilter = new FilterBean();
        pointsFilter.setId(3);
        pointsFilter.setName("积分兑换");
        beans.add(allFilter);
        beans.add(normalFilter);
        beans.add(memberFilter);
        beans.add(onlineFilter);
        beans.add(storeFilter);
        beans.add(pointsFilter);
        adapter.setNewData(beans);
        // The handler closes over beans, so it edits the same objects the adapter shows. Selecting
        // the tapped entry and clearing every other one keeps exactly one selected, and the redraw
        // then shows that state.
        adapter.setOnItemClickListener((clickedAdapter, itemView, position) -> {
            beans.get(position).setSelect(true);
            for (int i = 0; i < beans.size(); i++) {
                if (position != i) {
                    beans.get(i).setSelect(false);
                }
            }
            title.setText(beans.get(position).getName());
            adapter.notifyDataSetChanged();
            // popWindowEx is assigned in onCreate after this method returns, but taps only arrive
            // once the popup is showing, so it is set by then.
            popWindowEx.dismiss();
        });
        adapter.notifyDataSetChanged();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow closes the screen; the event is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
