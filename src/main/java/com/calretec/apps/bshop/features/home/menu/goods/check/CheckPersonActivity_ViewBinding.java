/*
 * Fills the view fields of a CheckPersonActivity from its layout and clears them again. Each
 * lookup finds a view by id under a source view and casts it to the field's type. unbind nulls
 * every field so the activity no longer holds its views.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class CheckPersonActivity_ViewBinding implements Unbinder {
  private CheckPersonActivity target;

  @UiThread
  public CheckPersonActivity_ViewBinding(CheckPersonActivity target) {
    // With no source given, lookups search the activity's whole decor view, so the content view
    // must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPersonActivity_ViewBinding(CheckPersonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name is used in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", TextView.class);
    target.noGoods = Utils.findRequiredViewAsType(source, R.id.no_goods, "field 'noGoods'", TextView.class);
    target.noRecords = Utils.findRequiredViewAsType(source, R.id.no_records, "field 'noRecords'", TextView.class);
    target.noNotification = Utils.findRequiredViewAsType(source, R.id.no_notification, "field 'noNotification'", TextView.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", TextView.class);
    target.serverError = Utils.findRequiredViewAsType(source, R.id.server_error, "field 'serverError'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPersonActivity target = this.target;
    // A second unbind is an error rather than a silent no-op, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a call that fails midway
    // still counts as unbound.
    this.target = null;

    target.title = null;
    target.toolbar = null;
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
