/*
 * Builds the main screen around a bottom TabLayout of three tabs. Home and School are added once
 * to a shared container and are then only shown or hidden. The middle tab instead reveals a
 * separate view holding a ViewPager of two data pages, which has its own top TabLayout.
 * tabFragments maps each tab position to its fragment and is read by select on every tab change,
 * so onCreate must fill it before the first selection.
 */
package com.calretec.apps.bshop.features;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BasePagerAdapter;
import com.calretec.apps.bshop.features.data.goods.DataGoodsFragment;
import com.calretec.apps.bshop.features.data.overview.DataOverviewFragment;
import com.calretec.apps.bshop.features.home.HomeFragment;
import com.calretec.apps.bshop.features.school.SchoolFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

/**
 * The launcher: a bottom bar of tabs, Home first. The Data tab pages its overview and goods fragments;
 * the other tabs show one fragment each.
 */
public class MainActivity extends AppCompatActivity {

    private View dataTab;
    private Fragment[] tabFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dataTab = findViewById(R.id.data_tab);
        ViewPager dataViewPager = findViewById(R.id.data_view_pager);
        // The titles and the fragments are passed as two lists side by side and are paired by
        // position.
        dataViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), Arrays.asList("概况", "商品"),
                Arrays.asList(DataOverviewFragment.instance(), DataGoodsFragment.instance())));
        ((TabLayout) findViewById(R.id.data_tab_layout)).setupWithViewPager(dataViewPager);

        // null stands for the Data tab, whose pages live in data_view_pager
        tabFragments = new Fragment[]{HomeFragment.instance(""), null, SchoolFragment.instance("")};
        // All tab fragments are added hidden in one transaction, so select only ever shows or
        // hides them and each keeps its state across tab switches. commitNow makes sure they are
        // attached before the first select runs.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : tabFragments) {
            if (fragment != null) {
                transaction.add(R.id.fragment_container, fragment).hide(fragment);
            }
        }
        transaction.commitNow();

        TabLayout bottomTabs = findViewById(R.id.bottom_tabs);
        for (String text : new String[]{"首页", "数据", "商学院"}) {
            // Tabs are added with the selected flag false, so no selection fires before the
            // listener is registered below.
            bottomTabs.addTab(bottomTabs.newTab().setText(text), false);
        }
        bottomTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                select(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // This selection triggers onTabSelected for position 0, which shows Home and hides the
        // data view. Without it, every container fragment would stay hidden.
        bottomTabs.selectTab(bottomTabs.getTabAt(0));
    }

    private void select(int position) {
        // Only position 1 has a null entry, so the data view is visible only for that tab. For
        // example, position 2 hides it and shows the School fragment.
        dataTab.setVisibility(tabFragments[position] == null ? View.VISIBLE : View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabFragments.length; i++) {
            if (tabFragments[i] != null) {
                if (i == position) {
                    transaction.show(tabFragments[i]);
                } else {
                    transaction.hide(tabFragments[i]);
                }
            }
        }
        // The transaction is committed synchronously, so the visible fragment is settled before
        // select returns.
        transaction.commitNow();
    }
}
