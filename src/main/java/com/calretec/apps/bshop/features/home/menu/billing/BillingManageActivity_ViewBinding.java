/*
 * Binds the order list screen's title, toolbar, tab layout and pager to the fields of a
 * BillingManageActivity. unbind clears those fields again and throws if it is called a second
 * time.
 */
package com.calretec.apps.bshop.features.home.menu.billing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calretec.apps.bshop.R;

public class BillingManageActivity_ViewBinding implements Unbinder {
  private BillingManageActivity target;

  @UiThread
  public BillingManageActivity_ViewBinding(BillingManageActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingManageActivity_ViewBinding(BillingManageActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different class, and the quoted
    // text names the field in the error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
