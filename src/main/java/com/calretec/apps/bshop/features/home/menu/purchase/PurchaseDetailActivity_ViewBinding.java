/*
 * Binds PurchaseDetailActivity's annotated view fields to views looked up by id under a root view.
 * It routes the edit button's clicks to onViewClicked through a listener that debounces repeated
 * taps. The one-argument constructor uses the window's decor view as the root. unbind clears every
 * bound field and the click listener, and may run only once per binding.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.calretec.apps.bshop.R;

public class PurchaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the marker that the bindings are already cleared.
   */
  private PurchaseDetailActivity target;

  /**
   * Holds the edit button so unbind can detach its click listener.
   */
  private View view7f0800d4;

  @UiThread
  public PurchaseDetailActivity_ViewBinding(PurchaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDetailActivity_ViewBinding(final PurchaseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tran = Utils.findRequiredViewAsType(source, R.id.tran, "field 'tran'", TextView.class);
    target.tranName = Utils.findRequiredViewAsType(source, R.id.tran_name, "field 'tranName'", TextView.class);
    target.poDate = Utils.findRequiredViewAsType(source, R.id.po_date, "field 'poDate'", TextView.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", TextView.class);
    target.tranContact = Utils.findRequiredViewAsType(source, R.id.tran_contact, "field 'tranContact'", TextView.class);
    target.tranAddress = Utils.findRequiredViewAsType(source, R.id.tran_address, "field 'tranAddress'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // Looked up as a plain View first so the same reference can be cast into the edit field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", FloatingActionButton.class);
    view7f0800d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseDetailActivity target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.amount = null;
    target.name = null;
    target.tran = null;
    target.tranName = null;
    target.poDate = null;
    target.etDate = null;
    target.tranContact = null;
    target.tranAddress = null;
    target.imgStatus = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llContent = null;
    target.swipeRefresh = null;
    target.edit = null;

    // Detaching the listener drops its hold on the activity, which the anonymous listener keeps
    // through target.
    view7f0800d4.setOnClickListener(null);
    view7f0800d4 = null;
  }
}
