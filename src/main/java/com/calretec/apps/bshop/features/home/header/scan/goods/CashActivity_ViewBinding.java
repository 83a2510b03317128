/*
 * Binds CashActivity's nine view fields from a view tree and sends clicks on the confirm view to
 * the activity's onViewClicked. The one-argument constructor searches the window's decor view.
 * unbind clears the activity fields, removes the confirm listener through the separately kept
 * view, and throws if it is called again.
 */
package com.calretec.apps.bshop.features.home.header.scan.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  /**
   * Kept so unbind can still reach the view after target.confirm is nulled.
   */
  private View confirmView;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
    target.receivable = Utils.findRequiredViewAsType(source, R.id.receivable, "field 'receivable'", TextView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
    target.received = Utils.findRequiredViewAsType(source, R.id.received, "field 'received'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // Found once for both the confirm field and its click binding; a missing id fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    // Butterknife's debouncing listener drops clicks that follow too closely on one it has just
    // handled.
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
    CashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above.
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.tvReceivable = null;
    target.receivable = null;
    target.tvReceived = null;
    target.received = null;
    target.tvBalance = null;
    target.balance = null;
    target.confirm = null;

    // Removing the listener drops its hold on the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
