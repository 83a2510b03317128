/*
 * Connects CheckActivity's annotated view fields to the views in its layout and routes taps on
 * add_check to onViewClicked. The constructor looks each view up by id in the source view and
 * stores it in the activity. unbind later clears those fields and the click listener, so it may be
 * called at most once after binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class CheckActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private CheckActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View view2131230756;

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target) {
    // For an activity the search root is its window's decor view, so the layout has to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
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
    view = Utils.findRequiredView(source, R.id.add_check, "field 'addCheck' and method 'onViewClicked'");
    target.addCheck = Utils.castView(view, R.id.add_check, "field 'addCheck'", TextView.class);
    view2131230756 = view;
    // The debouncing listener ignores a tap that comes while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.addCheck = null;

    view2131230756.setOnClickListener(null);
    view2131230756 = null;
  }
}
