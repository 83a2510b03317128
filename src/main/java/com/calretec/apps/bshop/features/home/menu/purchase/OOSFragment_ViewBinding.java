/*
 * Connects an OOSFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's fields, then routes clicks on cb_all and commit_pur
 * to onViewClicked. unbind undoes all of this and may run only once; the fragment calls it from
 * onDestroyView.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class OOSFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so null here means the bindings are
   * already gone.
   */
  private OOSFragment target;

  /**
   * The cb_all view, and below it the commit_pur view, are kept so unbind can detach their click
   * listeners.
   */
  private View view7f080067;

  private View view7f080097;

  @UiThread
  public OOSFragment_ViewBinding(final OOSFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when source lacks the id or holds
    // another view type there, so the layout has to contain every one of these ids.
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", TextView.class);
    target.noGoods = Utils.findRequiredViewAsType(source, R.id.no_goods, "field 'noGoods'", TextView.class);
    target.noRecords = Utils.findRequiredViewAsType(source, R.id.no_records, "field 'noRecords'", TextView.class);
    target.noNotification = Utils.findRequiredViewAsType(source, R.id.no_notification, "field 'noNotification'", TextView.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", TextView.class);
    target.serverError = Utils.findRequiredViewAsType(source, R.id.server_error, "field 'serverError'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    view7f080067 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_pur, "field 'commitPur' and method 'onViewClicked'");
    target.commitPur = Utils.castView(view, R.id.commit_pur, "field 'commitPur'", TextView.class);
    view7f080097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OOSFragment target = this.target;
    // Taking and clearing target before anything else makes a second call fail here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noOrder = null;
    target.noGoods = null;
    target.noRecords = null;
    target.noNotification = null;
    target.netError = null;
    target.serverError = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.cbAll = null;
    target.commitPur = null;
    target.llBottom = null;

    // The anonymous listeners reach the fragment through the captured target, so detaching them
    // drops that reference from the views.
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
  }
}
