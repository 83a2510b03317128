/*
 * Performs ButterKnife's view binding for DOECFragment. The constructor looks up each annotated
 * view by id in the inflated layout and assigns it to the fragment's package-visible fields.
 * unbind nulls those fields and drops the target, so a second unbind call throws.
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

public class DOECFragment_ViewBinding implements Unbinder {
  private DOECFragment target;

  @UiThread
  public DOECFragment_ViewBinding(DOECFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it. It throws if the id is absent,
    // naming the field in the message.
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
    DOECFragment target = this.target;
    // Guards against unbinding twice; the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the destroyed view hierarchy from the fragment.
    target.recyclerView = null;
    target.noOrder = null;
    target.noGoods = null;
    target.noRecords = null;
    target.noNotification = null;
    target.netError = null;
    target.serverError = null;
  }
}
