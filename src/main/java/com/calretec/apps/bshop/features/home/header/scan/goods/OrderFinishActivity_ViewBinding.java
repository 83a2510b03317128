/*
 * Connects OrderFinishActivity's view fields to views found under a root view, and sends clicks on
 * the finish and history views to the activity's onViewClicked. The constructor fills the fields
 * and sets the listeners; unbind later clears both and can run only once. The two clickable views
 * are also kept in their own fields, so their listeners can still be removed after the activity's
 * fields are nulled.
 */
package com.calretec.apps.bshop.features.home.header.scan.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class OrderFinishActivity_ViewBinding implements Unbinder {
  private OrderFinishActivity target;

  private View view7f0800ed;

  private View view7f08014e;

  @UiThread
  public OrderFinishActivity_ViewBinding(OrderFinishActivity target) {
    // The whole window's decor view is searched, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFinishActivity_ViewBinding(final OrderFinishActivity target, View source) {
    this.target = target;

    View view;
    // If a required view is absent from source, the constructor throws, and the message names the
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ampunt = Utils.findRequiredViewAsType(source, R.id.ampunt, "field 'ampunt'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", TextView.class);
    view7f0800ed = view;
    // The debouncing listener ignores further clicks until the current one has been posted
    // through, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onViewClicked'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", TextView.class);
    view7f08014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderFinishActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.ampunt = null;
    target.payType = null;
    target.finish = null;
    target.history = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    view7f0800ed.setOnClickListener(null);
    view7f0800ed = null;
    view7f08014e.setOnClickListener(null);
    view7f08014e = null;
  }
}
