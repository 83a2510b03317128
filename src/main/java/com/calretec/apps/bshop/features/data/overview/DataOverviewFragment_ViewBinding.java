/*
 * Finds each of the fragment's bound views by id in the inflated layout and stores it in the
 * matching field, then sets those fields back to null on unbind. ButterKnife.bind in
 * DataOverviewFragment.onCreateView returns an instance of this class, so the constructor runs
 * right after inflation. Each binding can be unbound once.
 */
package com.calretec.apps.bshop.features.data.overview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calretec.apps.bshop.R;

public class DataOverviewFragment_ViewBinding implements Unbinder {
  private DataOverviewFragment target;

  @UiThread
  public DataOverviewFragment_ViewBinding(DataOverviewFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if source lacks the id or
    // the view is not of the given type. A layout change therefore fails at bind time rather than
    // on later use.
    target.nameNo3 = Utils.findRequiredViewAsType(source, R.id.name_no_3, "field 'nameNo3'", TextView.class);
    target.amountNo3 = Utils.findRequiredViewAsType(source, R.id.amount_no_3, "field 'amountNo3'", TextView.class);
    target.nameNo1 = Utils.findRequiredViewAsType(source, R.id.name_no_1, "field 'nameNo1'", TextView.class);
    target.amountNo1 = Utils.findRequiredViewAsType(source, R.id.amount_no_1, "field 'amountNo1'", TextView.class);
    target.nameNo2 = Utils.findRequiredViewAsType(source, R.id.name_no_2, "field 'nameNo2'", TextView.class);
    target.amountNo2 = Utils.findRequiredViewAsType(source, R.id.amount_no_2, "field 'amountNo2'", TextView.class);
    target.childTabLayout = Utils.findRequiredViewAsType(source, R.id.child_tab_layout, "field 'childTabLayout'", TabLayout.class);
    target.childViewPager = Utils.findRequiredViewAsType(source, R.id.child_view_pager, "field 'childViewPager'", ViewPager.class);
    target.tvSaleAmount3 = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount_3, "field 'tvSaleAmount3'", TextView.class);
    target.tvSaleAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount_1, "field 'tvSaleAmount1'", TextView.class);
    target.tvSaleAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount_2, "field 'tvSaleAmount2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataOverviewFragment target = this.target;
    // A second unbind throws because target is nulled on the first call. The fragment calls unbind
    // once per view, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameNo3 = null;
    target.amountNo3 = null;
    target.nameNo1 = null;
    target.amountNo1 = null;
    target.nameNo2 = null;
    target.amountNo2 = null;
    target.childTabLayout = null;
    target.childViewPager = null;
    target.tvSaleAmount3 = null;
    target.tvSaleAmount1 = null;
    target.tvSaleAmount2 = null;
  }
}
