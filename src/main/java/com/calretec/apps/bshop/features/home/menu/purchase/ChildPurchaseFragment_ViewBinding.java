/*
 * Binds ChildPurchaseFragment's seven view fields by id from the inflated layout, and sets them to
 * null on unbind. The fragment gets this object from ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView. After that, the fragment's network callback sees recyclerView as null
 * and skips its view changes.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class ChildPurchaseFragment_ViewBinding implements Unbinder {
  private ChildPurchaseFragment target;

  @UiThread
  public ChildPurchaseFragment_ViewBinding(ChildPurchaseFragment target, View source) {
    this.target = target;

    // Any id missing from the layout, or bound to another view type, fails here with the quoted
    // field name in the message, so layout_list must contain all seven views.
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", TextView.class);
    target.noGoods = Utils.findRequiredViewAsType(source, R.id.no_goods, "field 'noGoods'", TextView.class);
    target.noRecords = Utils.findRequiredViewAsType(source, R.id.no_records, "field 'noRecords'", TextView.class);
    target.noNotification = Utils.findRequiredViewAsType(source, R.id.no_notification, "field 'noNotification'", TextView.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", TextView.class);
    target.serverError = Utils.findRequiredViewAsType(source, R.id.server_error, "field 'serverError'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildPurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws at the check above rather
    // than running twice.
    this.target = null;

    target.noOrder = null;
    target.noGoods = null;
    target.noRecords = null;
    target.noNotification = null;
    target.netError = null;
    target.serverError = null;
    target.recyclerView = null;
  }
}
