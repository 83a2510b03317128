/*
 * Shows a three-place ranking and a four-tab child pager. The fragment is subscribed to the
 * default EventBus from onCreate to onDestroy. Four tagged handlers ("ss", "es", "sc", "ec") each
 * take a list of rows and write its first three entries into the same three name/value/caption
 * slots, so whichever event arrives last decides what the slots show. View fields are bound in
 * onCreateView and cleared in onDestroyView, so the handlers depend on events arriving while the
 * view exists. The child pager and its tabs are built in onFirstUserVisible rather than when the
 * view is created.
 */
package com.calretec.apps.bshop.features.data.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseLazyFragment;
import com.calretec.apps.bshop.base.BasePagerAdapter;
import com.calretec.apps.bshop.data.data.ECBean;
import com.calretec.apps.bshop.data.data.ESBean;
import com.calretec.apps.bshop.data.data.SCBean;
import com.calretec.apps.bshop.data.data.SSBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DataOverviewFragment extends BaseLazyFragment {
    /**
     * Each slot n (1 to 3) is the trio nameNoN, amountNoN and tvSaleAmountN, and handlers fill
     * slot n from list index n-1. The fields are declared out of order, but the binding looks each
     * one up by id, so field order has no effect.
     */
    @BindView(R.id.name_no_3)
    TextView nameNo3;
    @BindView(R.id.amount_no_3)
    TextView amountNo3;
    @BindView(R.id.name_no_1)
    TextView nameNo1;
    @BindView(R.id.amount_no_1)
    TextView amountNo1;
    @BindView(R.id.name_no_2)
    TextView nameNo2;
    @BindView(R.id.amount_no_2)
    TextView amountNo2;
    @BindView(R.id.child_tab_layout)
    TabLayout childTabLayout;
    @BindView(R.id.child_view_pager)
    ViewPager childViewPager;
    @BindView(R.id.tv_sale_amount_3)
    TextView tvSaleAmount3;
    @BindView(R.id.tv_sale_amount_1)
    TextView tvSaleAmount1;
    @BindView(R.id.tv_sale_amount_2)
    TextView tvSaleAmount2;

    /**
     * Set in onCreateView and used in onDestroyView without a null check, so onDestroyView relies
     * on onCreateView having run first.
     */
    Unbinder unbinder;
    /**
     * Tab titles, index-aligned with mFragments: title i labels fragment i. Both lists are null
     * until onFirstUserVisible and are set to null again in onUserInvisible.
     */
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private BasePagerAdapter pagerAdapter;

    /**
     * Factory that takes no arguments and returns a new fragment on every call, with no state
     * shared between instances.
     */
    public static DataOverviewFragment instance() {
        return new DataOverviewFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, a wider window than the view bindings, which
        // last only from onCreateView to onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate; without it the default bus would keep this
        // destroyed fragment as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles "ss" rows ranked by store sales amount. A null or empty list shows the placeholders.
     * Rows are shown in list order, so ranking is the sender's job.
     */
    @Subscriber(tag = "ss")
    public void ssEvent(List<SSBean.RowsBean> rows) {
        // Worked case: with two rows, index 0 fills slot 1 and index 1 fills slot 2. Slot 3 hides
        // its name and caption and shows the placeholder text. Rows past index 2 are never read.
        if (rows != null && !rows.isEmpty()) {
            nameNo1.setText(rows.get(0).getStoreName());
            nameNo1.setVisibility(View.VISIBLE);
            // The value is turned into text with String.valueOf and then parsed as a BigDecimal.
            // If that text is not a number, the constructor throws NumberFormatException; for a
            // null object String.valueOf gives "null".
            amountNo1.setText(new BigDecimal(String.valueOf(rows.get(0).getAmount())).toString());
            // The caption is rewritten on every event because all four handlers share these views
            // and each handler uses its own caption.
            tvSaleAmount1.setText("门店销售额(元)");
            tvSaleAmount1.setVisibility(View.VISIBLE);

            if (rows.size() >=2 ){
                nameNo2.setText(rows.get(1).getStoreName());
                nameNo2.setVisibility(View.VISIBLE);
                amountNo2.setText(new BigDecimal(String.valueOf(rows.get(1).getAmount())).toString());
                tvSaleAmount2.setText("门店销售额(元)");
                tvSaleAmount2.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the slot's space in the layout. The old name
                // text stays in place but hidden, while the amount is overwritten with the
                // placeholder.
                nameNo2.setVisibility(View.INVISIBLE);
                amountNo2.setText("虚位以待");
                tvSaleAmount2.setVisibility(View.INVISIBLE);
            }
            if (rows.size() >=3 ){
                nameNo3.setText(rows.get(2).getStoreName());
                nameNo3.setVisibility(View.VISIBLE);
                amountNo3.setText(new BigDecimal(String.valueOf(rows.get(2).getAmount())).toString());
                tvSaleAmount3.setText("门店销售额(元)");
                tvSaleAmount3.setVisibility(View.VISIBLE);
            }else {
                nameNo3.setVisibility(View.INVISIBLE);
                amountNo3.setText("虚位以待");
                tvSaleAmount3.setVisibility(View.INVISIBLE);
            }
        } else {
            // All three slots are reset, so an empty list also clears results left by an earlier
            // event of any tag.
            nameNo1.setVisibility(View.INVISIBLE);
            amountNo1.setText("虚位以待");
            tvSaleAmount1.setVisibility(View.INVISIBLE);

            nameNo2.setVisibility(View.INVISIBLE);
            amountNo2.setText("虚位以待");
            tvSaleAmount2.setVisibility(View.INVISIBLE);

            nameNo3.setVisibility(View.INVISIBLE);
            amountNo3.setText("虚位以待");
            tvSaleAmount3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same slot logic as ssEvent, for "es" rows. Names come from getEmpName, the value is still
     * getAmount, and the caption differs.
     */
    @Subscriber(tag = "es")
    public void esEvent(List<ESBean.RowsBean> rows) {
        if (rows != null && !rows.isEmpty()) {
            nameNo1.setText(rows.get(0).getEmpName());
            nameNo1.setVisibility(View.VISIBLE);
            amountNo1.setText(new BigDecimal(String.valueOf(rows.get(0).getAmount())).toString());
            tvSaleAmount1.setText("员工销售额(元)");
            tvSaleAmount1.setVisibility(View.VISIBLE);

            if (rows.size() >=2 ){
                nameNo2.setText(rows.get(1).getEmpName());
                nameNo2.setVisibility(View.VISIBLE);
                amountNo2.setText(new BigDecimal(String.valueOf(rows.get(1).getAmount())).toString());
                tvSaleAmount2.setText("员工销售额(元)");
                tvSaleAmount2.setVisibility(View.VISIBLE);
            }else {
                nameNo2.setVisibility(View.INVISIBLE);
                amountNo2.setText("虚位以待");
                tvSaleAmount2.setVisibility(View.INVISIBLE);
            }
            if (rows.size() >=3 ){
                nameNo3.setText(rows.get(2).getEmpName());
                nameNo3.setVisibility(View.VISIBLE);
                amountNo3.setText(new BigDecimal(String.valueOf(rows.get(2).getAmount())).toString());
                tvSaleAmount3.setText("员工销售额(元)");
                tvSaleAmount3.setVisibility(View.VISIBLE);
            }else {
                nameNo3.setVisibility(View.INVISIBLE);
                amountNo3.setText("虚位以待");
                tvSaleAmount3.setVisibility(View.INVISIBLE);
            }
        } else {
            nameNo1.setVisibility(View.INVISIBLE);
            amountNo1.setText("虚位以待");
            tvSaleAmount1.setVisibility(View.INVISIBLE);

            nameNo2.setVisibility(View.INVISIBLE);
            amountNo2.setText("虚位以待");
            tvSaleAmount2.setVisibility(View.INVISIBLE);

            nameNo3.setVisibility(View.INVISIBLE);
            amountNo3.setText("虚位以待");
            tvSaleAmount3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same slot logic as ssEvent, for "sc" rows. The value shown is getCrmCount, a count rather
     * than an amount, with its own caption.
     */
    @Subscriber(tag = "sc")
    public void scEvent(List<SCBean.RowsBean> rows) {
        if (rows != null && !rows.isEmpty()) {
            nameNo1.setText(rows.get(0).getStoreName());
            nameNo1.setVisibility(View.VISIBLE);
            amountNo1.setText(new BigDecimal(String.valueOf(rows.get(0).getCrmCount())).toString());
            tvSaleAmount1.setText("门店客户(人数)");
            tvSaleAmount1.setVisibility(View.VISIBLE);

            if (rows.size() >=2 ){
                nameNo2.setText(rows.get(1).getStoreName());
                nameNo2.setVisibility(View.VISIBLE);
                amountNo2.setText(new BigDecimal(String.valueOf(rows.get(1).getCrmCount())).toString());
                tvSaleAmount2.setText("门店客户(人数)");
                tvSaleAmount2.setVisibility(View.VISIBLE);
            }else {
                nameNo2.setVisibility(View.INVISIBLE);
                amountNo2.setText("虚位以待");
                tvSaleAmount2.setVisibility(View.INVISIBLE);
            }
            if (rows.size() >=3 ){
                nameNo3.setText(rows.get(2).getStoreName());
                nameNo3.setVisibility(View.VISIBLE);
                amountNo3.setText(new BigDecimal(String.valueOf(rows.get(2).getCrmCount())).toString());
                tvSaleAmount3.setText("门店客户(人数)");
                tvSaleAmount3.setVisibility(View.VISIBLE);
            }else {
                nameNo3.setVisibility(View.INVISIBLE);
                amountNo3.setText("虚位以待");
                tvSaleAmount3.setVisibility(View.INVISIBLE);
            }
        } else {
            nameNo1.setVisibility(View.INVISIBLE);
            amountNo1.setText("虚位以待");
            tvSaleAmount1.setVisibility(View.INVISIBLE);

            nameNo2.setVisibility(View.INVISIBLE);
            amountNo2.setText("虚位以待");
            tvSaleAmount2.setVisibility(View.INVISIBLE);

            nameNo3.setVisibility(View.INVISIBLE);
            amountNo3.setText("虚位以待");
            tvSaleAmount3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same slot logic as scEvent, for "ec" rows, with names from getEmployeeName.
     */
    @Subscriber(tag = "ec")
    public void ecEvent(List<ECBean.RowsBean> rows) {
        // The four handlers each repeat these branches, so any change to slot handling must be
        // made in all four to keep the slots consistent across tags.
        if (rows != null && !rows.isEmpty()) {
            nameNo1.setText(rows.get(0).getEmployeeName());
            nameNo1.setVisibility(View.VISIBLE);
            amountNo1.setText(new BigDecimal(String.valueOf(rows.get(0).getCrmCount())).toString());
            tvSaleAmount1.setText("员工客户(人数)");
            tvSaleAmount1.setVisibility(View.VISIBLE);

            if (rows.size() >=2 ){
                nameNo2.setText(rows.get(1).getEmployeeName());
                nameNo2.setVisibility(View.VISIBLE);
                amountNo2.setText(new BigDecimal(String.valueOf(rows.get(1).getCrmCount())).toString());
                tvSaleAmount2.setText("员工客户(人数)");
                tvSaleAmount2.setVisibility(View.VISIBLE);
            }else {
                nameNo2.setVisibility(View.INVISIBLE);
                amountNo2.setText("虚位以待");
                tvSaleAmount2.setVisibility(View.INVISIBLE);
            }
            if (rows.size() >=3 ){
                nameNo3.setText(rows.get(2).getEmployeeName());
                nameNo3.setVisibility(View.VISIBLE);
                amountNo3.setText(new BigDecimal(String.valueOf(rows.get(2).getCrmCount())).toString());
                tvSaleAmount3.setText("员工客户(人数)");
                tvSaleAmount3.setVisibility(View.VISIBLE);
            }else {
                nameNo3.setVisibility(View.INVISIBLE);
                amountNo3.setText("虚位以待");
                tvSaleAmount3.setVisibility(View.INVISIBLE);
            }
        } else {
            nameNo1.setVisibility(View.INVISIBLE);
            amountNo1.setText("虚位以待");
            tvSaleAmount1.setVisibility(View.INVISIBLE);

            nameNo2.setVisibility(View.INVISIBLE);
            amountNo2.setText("虚位以待");
            tvSaleAmount2.setVisibility(View.INVISIBLE);

            nameNo3.setVisibility(View.INVISIBLE);
            amountNo3.setText("虚位以待");
            tvSaleAmount3.setVisibility(View.INVISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_data_overview, container, false);
        // Binding must follow inflation, since the lookups search this view. The returned Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        mTitles = new ArrayList<>();
        mTitles.add("门店销售");
        mTitles.add("员工销售");
        mTitles.add("门店客户");
        mTitles.add("员工客户");
        mFragments = new ArrayList<>();
        mFragments.add(DOSSFragment.instance());
        mFragments.add(DOESFragment.instance());
        mFragments.add(DOSCFragment.instance());
        mFragments.add(DOECFragment.instance());
        // getChildFragmentManager makes this fragment the owner of the pages, so the pages follow
        // its lifecycle rather than the activity's.
        pagerAdapter = new BasePagerAdapter(getChildFragmentManager(), mTitles, mFragments);
        childViewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 on each side covers all three other pages, so every page
        // stays alive once created instead of being destroyed when scrolled away.
        childViewPager.setOffscreenPageLimit(4);
        // This must come after setAdapter. TabLayout builds its tabs from the adapter's page
        // titles and keeps the selected tab in sync with swipes.
        childTabLayout.setupWithViewPager(childViewPager);
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Only the two lists are dropped; pagerAdapter and the adapter already set on
        // childViewPager are left as they are.
        if (mTitles != null) {
            mTitles = null;
        }
        if (mFragments != null) {
            mFragments = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null, so the fragment no longer refers to the
        // destroyed view hierarchy.
        unbinder.unbind();
    }
}
