/*
 * Binds the detail screen's views to the fields of a BillingDetailActivity and later releases
 * them. The constructor looks up each view by id under a root view and assigns it to the matching
 * activity field. It also attaches one debounced click handler to the remark, refund and print
 * views and keeps those three views here. unbind must be called once, after binding, to clear
 * every field and detach the handlers so the activity no longer reaches its views.
 */
package com.calretec.apps.bshop.features.home.menu.billing;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class BillingDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BillingDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the remark view; the refund and print
   * views below are kept for the same reason.
   */
  private View remarkView;

  private View refundView;

  private View printView;

  @UiThread
  public BillingDetailActivity_ViewBinding(BillingDetailActivity target) {
    // Binds against the activity window's decor view, so every id must be found somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingDetailActivity_ViewBinding(final BillingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error. A layout change that drops or retypes a view
    // therefore breaks binding at once rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.deliverStatus = Utils.findRequiredViewAsType(source, R.id.deliver_status, "field 'deliverStatus'", TextView.class);
    target.receiveName = Utils.findRequiredViewAsType(source, R.id.receive_name, "field 'receiveName'", TextView.class);
    target.receiveAddress = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receiveAddress'", TextView.class);
    target.crmName = Utils.findRequiredViewAsType(source, R.id.crm_name, "field 'crmName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.shipPrice = Utils.findRequiredViewAsType(source, R.id.ship_price, "field 'shipPrice'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.tvPayNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'tvPayNo'", TextView.class);
    target.payNo = Utils.findRequiredViewAsType(source, R.id.pay_no, "field 'payNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'payStatus'", TextView.class);
    // The remark view is fetched untyped first so it can both fill the field and carry the click
    // listener; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.remark, "field 'remark' and method 'onViewClicked'");
    target.remark = Utils.castView(view, R.id.remark, "field 'remark'", TextView.class);
    remarkView = view;
    // The listener drops rapid repeat taps and forwards the rest to onViewClicked with the tapped
    // view, so that method must tell remark, refund and print apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund, "field 'refund' and method 'onViewClicked'");
    target.refund = Utils.castView(view, R.id.refund, "field 'refund'", TextView.class);
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print, "field 'print' and method 'onViewClicked'");
    target.print = Utils.castView(view, R.id.print, "field 'print'", TextView.class);
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingDetailActivity target = this.target;
    // Clearing target first makes a second call fail here instead of nulling fields of an activity
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled so the activity no longer holds its views after
    // unbinding.
    target.title = null;
    target.toolbar = null;
    target.deliverStatus = null;
    target.receiveName = null;
    target.receiveAddress = null;
    target.crmName = null;
    target.recyclerView = null;
    target.payAmount = null;
    target.tvPayAmount = null;
    target.orderType = null;
    target.payType = null;
    target.coupon = null;
    target.shipPrice = null;
    target.tvOrderNo = null;
    target.orderNo = null;
    target.copy = null;
    target.tvPayNo = null;
    target.payNo = null;
    target.tvCreateTime = null;
    target.createTime = null;
    target.tvPayTime = null;
    target.payTime = null;
    target.tvStatus = null;
    target.payStatus = null;
    target.remark = null;
    target.refund = null;
    target.print = null;
    target.rlContent = null;
    target.swipeRefresh = null;

    // The listeners hold the activity, so they are removed from the saved views before those
    // references are dropped.
    remarkView.setOnClickListener(null);
    remarkView = null;
    refundView.setOnClickListener(null);
    refundView = null;
    printView.setOnClickListener(null);
    printView = null;
  }
}
