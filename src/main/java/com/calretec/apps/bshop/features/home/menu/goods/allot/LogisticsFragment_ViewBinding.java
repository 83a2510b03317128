/*
 * Binds LogisticsFragment's seven view fields to views found by id under a given root view, and
 * clears them again. The constructor fills the fields; unbind nulls them and drops the target, so
 * it succeeds once per binding instance.
 */
package com.calretec.apps.bshop.features.home.menu.goods.allot;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class LogisticsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LogisticsFragment target;

  @UiThread
  public LogisticsFragment_ViewBinding(LogisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is of another class,
    // so the layout must contain all seven ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", TextView.class);
    target.noGoods = Utils.findRequiredViewAsType(source, R.id.no_goods, "field 'noGoods'", TextView.class);
    target.noRecords = Utils.findRequiredViewAsType(source, R.id.no_records, "field 'noRecords'", TextView.class);
    target.noNotification = Utils.findRequiredViewAsType(source, R.id.no_notification, "field 'noNotification'", TextView.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", TextView.class);
    target.serverError = Utils.findRequiredViewAsType(source, R.id.server_error, "field 'serverError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsFragment target = this.target;
    // A second unbind reaches here with target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noOrder = null;
    target.noGoods = null;
    target.noRecords = null;
    target.noNotification = null;
    target.netError = null;
    target.serverError = null;
  }
}
