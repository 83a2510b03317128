/*
 * Binds FinishBillingFragment's view fields to the views of an inflated layout and later clears
 * them. The constructor looks up each view by id in the given root and casts it. If a view is
 * missing or of another type, it fails with an exception naming the field. unbind() sets every
 * field back to null and drops its reference to the fragment, so a second call throws.
 */
package com.calretec.apps.bshop.features.home.menu.billing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class FinishBillingFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private FinishBillingFragment target;

  /**
   * ButterKnife.bind in the fragment's onCreateView leads here; the annotation requires the UI
   * thread.
   */
  @UiThread
  public FinishBillingFragment_ViewBinding(FinishBillingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", TextView.class);
    target.noGoods = Utils.findRequiredViewAsType(source, R.id.no_goods, "field 'noGoods'", TextView.class);
    target.noRecords = Utils.findRequiredViewAsType(source, R.id.no_records, "field 'noRecords'", TextView.class);
    target.noNotification = Utils.findRequiredViewAsType(source, R.id.no_notification, "field 'noNotification'", TextView.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", TextView.class);
    target.serverError = Utils.findRequiredViewAsType(source, R.id.server_error, "field 'serverError'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  /**
   * Subclasses that override this must call it, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    FinishBillingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noOrder = null;
    target.noGoods = null;
    target.noRecords = null;
    target.noNotification = null;
    target.netError = null;
    target.serverError = null;
    target.swipeRefresh = null;
  }
}
