/*
 * Binds twenty view fields of GGActivity under a root view. Clicks from seven of them (llAttr,
 * llChannel, checkAll, remove, start, stop and addGoods) go to the activity's single onViewClicked
 * handler. Each lookup throws at bind time when an id is missing or the view is of another type.
 * The seven clickable views are also kept in this class, so unbind can detach their listeners
 * after nulling all twenty fields, and a second unbind throws.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods_group;

import android.view.View;
import android.widget.CheckBox;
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

public class GGActivity_ViewBinding implements Unbinder {
  private GGActivity target;

  /**
   * Kept for unbind only: each holds a view whose listener must still be removed after the
   * target's fields are already null.
   */
  private View llAttrView;
  private View removeView;
  private View llChannelView;
  private View checkAllView;
  private View startView;
  private View stopView;
  private View addGoodsView;

  @UiThread
  public GGActivity_ViewBinding(GGActivity target) {
    // Searches the whole window from the decor view, so it is valid only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GGActivity_ViewBinding(final GGActivity target, View source) {
    this.target = target;

    // Reused for each clickable id so the same instance receives both the typed field and the
    // listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.noNotification = Utils.findRequiredViewAsType(source, R.id.no_notification, "field 'noNotification'", TextView.class);
    target.serverError = Utils.findRequiredViewAsType(source, R.id.server_error, "field 'serverError'", TextView.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", TextView.class);
    target.noGoods = Utils.findRequiredViewAsType(source, R.id.no_goods, "field 'noGoods'", TextView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", TextView.class);
    target.noRecords = Utils.findRequiredViewAsType(source, R.id.no_records, "field 'noRecords'", TextView.class);
    target.attr = Utils.findRequiredViewAsType(source, R.id.attr, "field 'attr'", TextView.class);
    target.channel = Utils.findRequiredViewAsType(source, R.id.channel, "field 'channel'", TextView.class);
    // Looked up untyped and then cast, so a missing id produces a message naming both the field
    // and the onViewClicked method.
    view = Utils.findRequiredView(source, R.id.ll_attr, "field 'llAttr' and method 'onViewClicked'");
    target.llAttr = Utils.castView(view, R.id.ll_attr, "field 'llAttr'", RelativeLayout.class);
    llAttrView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one. Each handler passes the clicked view, so one method serves all seven views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_channel, "field 'llChannel' and method 'onViewClicked'");
    target.llChannel = Utils.castView(view, R.id.ll_channel, "field 'llChannel'", RelativeLayout.class);
    llChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.manageOperate = Utils.findRequiredViewAsType(source, R.id.manage_operate, "field 'manageOperate'", RelativeLayout.class);
    // checkAll is a CheckBox but takes a plain click listener, and its checked state has already
    // toggled by the time onViewClicked runs.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView and swipeRefresh are bound as plain fields; no listener is attached to them
    // here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'onViewClicked'");
    target.remove = Utils.castView(view, R.id.remove, "field 'remove'", TextView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop, "field 'stop' and method 'onViewClicked'");
    target.stop = Utils.castView(view, R.id.stop, "field 'stop'", TextView.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addGoods is the last clickable view bound, and like the others its click reaches the same
    // onViewClicked with the clicked view as argument.
    view = Utils.findRequiredView(source, R.id.add_goods, "field 'addGoods' and method 'onViewClicked'");
    target.addGoods = Utils.castView(view, R.id.add_goods, "field 'addGoods'", TextView.class);
    addGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GGActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind fails at the check above instead of
    // touching already cleared state.
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.noNotification = null;
    target.serverError = null;
    target.netError = null;
    target.noGoods = null;
    target.noOrder = null;
    target.noRecords = null;
    target.attr = null;
    target.channel = null;
    target.llAttr = null;
    target.llChannel = null;
    target.manageOperate = null;
    target.checkAll = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.remove = null;
    target.start = null;
    target.stop = null;
    target.addGoods = null;

    // Listeners are detached through the views kept in this class, since target.llAttr and the
    // rest are already null. The order differs from binding, but all seven are covered and then
    // dropped.
    llAttrView.setOnClickListener(null);
    llAttrView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    llChannelView.setOnClickListener(null);
    llChannelView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    startView.setOnClickListener(null);
    startView = null;
    stopView.setOnClickListener(null);
    stopView = null;
    addGoodsView.setOnClickListener(null);
    addGoodsView = null;
  }
}
