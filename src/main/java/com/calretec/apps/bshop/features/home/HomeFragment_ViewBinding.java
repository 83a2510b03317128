/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's fields. It also wires seven clickable views to the
 * fragment's single onViewClicked handler through debouncing listeners. unbind reverses all of
 * this, nulling the fragment's fields and detaching the listeners, and may run only once per
 * binding. The clickable views are also kept in this object's own fields, so unbind can still
 * reach them after the fragment's references are gone.
 */
package com.calretec.apps.bshop.features.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private HomeFragment target;

  /**
   * These views are kept apart from the fragment's fields so their listeners can be removed even
   * though unbind nulls the fragment's fields first.
   */
  private View titleView;
  private View llShopView;
  private View llVipView;
  private View llGoodsView;
  private View llOrderView;
  private View llBillingView;
  private View rlPurchaseView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: the view is found once, cast into the fragment
    // field, saved in this object and given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.serverError = Utils.findRequiredViewAsType(source, R.id.server_error, "field 'serverError'", TextView.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", TextView.class);
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", LinearLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    // The description names both the field and the method, so a failure message also points at the
    // click binding.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    // A DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call this same handler; the view passed in is the only thing
        // that tells them apart.
        target.onViewClicked(p0);
      }
    });
    target.peopleSort = Utils.findRequiredViewAsType(source, R.id.people_sort, "field 'peopleSort'", TextView.class);
    target.amountSort = Utils.findRequiredViewAsType(source, R.id.amount_sort, "field 'amountSort'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.flAds = Utils.findRequiredViewAsType(source, R.id.fl_ads, "field 'flAds'", FrameLayout.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", TextView.class);
    target.noGoods = Utils.findRequiredViewAsType(source, R.id.no_goods, "field 'noGoods'", TextView.class);
    // The purchase row follows the same pattern as the title: its own listener, but the same
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_purchase, "field 'rlPurchase' and method 'onViewClicked'");
    target.rlPurchase = Utils.castView(view, R.id.rl_purchase, "field 'rlPurchase'", RelativeLayout.class);
    rlPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noNotification = Utils.findRequiredViewAsType(source, R.id.no_notification, "field 'noNotification'", TextView.class);
    target.imgAds = Utils.findRequiredViewAsType(source, R.id.img_ads, "field 'imgAds'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", RelativeLayout.class);
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", RelativeLayout.class);
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onViewClicked'");
    target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", RelativeLayout.class);
    llGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", RelativeLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_billing, "field 'llBilling' and method 'onViewClicked'");
    target.llBilling = Utils.castView(view, R.id.ll_billing, "field 'llBilling'", RelativeLayout.class);
    llBillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no handler only need the fragment field, not a saved reference here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noRecords = Utils.findRequiredViewAsType(source, R.id.no_records, "field 'noRecords'", TextView.class);
    target.nestedContent = Utils.findRequiredViewAsType(source, R.id.nested_content, "field 'nestedContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind, which finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released from this point on.
    this.target = null;

    // Dropping the fragment's references lets the old view tree be collected while the fragment
    // instance lives on.
    target.toolbar = null;
    target.swipeRefresh = null;
    target.serverError = null;
    target.netError = null;
    target.userInfo = null;
    target.avatar = null;
    target.username = null;
    target.sign = null;
    target.title = null;
    target.peopleSort = null;
    target.amountSort = null;
    target.amount = null;
    target.flAds = null;
    target.noOrder = null;
    target.noGoods = null;
    target.rlPurchase = null;
    target.noNotification = null;
    target.imgAds = null;
    target.people = null;
    target.llShop = null;
    target.llVip = null;
    target.llGoods = null;
    target.llOrder = null;
    target.llBilling = null;
    target.recyclerView = null;
    target.noRecords = null;
    target.nestedContent = null;

    // Each listener captured target, so removing the listeners breaks the link from the views back
    // to the fragment.
    titleView.setOnClickListener(null);
    titleView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llBillingView.setOnClickListener(null);
    llBillingView = null;
    rlPurchaseView.setOnClickListener(null);
    rlPurchaseView = null;
  }
}
