/*
 * Binds the DOSCFragment view fields to views in its inflated layout when ButterKnife.bind runs in
 * onCreateView, and clears them again when unbind is called from onDestroyView.
 */
package com.calretec.apps.bshop.features.data.overview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class DOSCFragment_ViewBinding implements Unbinder {
  private DOSCFragment target;

  /**
   * Finds each view by id in the inflated layout and assigns it to the fragment field with a type
   * check, so a missing id or a wrong view type fails at bind time rather than at first use.
   */
  @UiThread
  public DOSCFragment_ViewBinding(DOSCFragment target, View source) {
    this.target = target;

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
    DOSCFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind call throw instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the references to views that belong to the destroyed
    // fragment view.
    target.recyclerView = null;
    target.noOrder = null;
    target.noGoods = null;
    target.noRecords = null;
    target.noNotification = null;
    target.netError = null;
    target.serverError = null;
  }
}
