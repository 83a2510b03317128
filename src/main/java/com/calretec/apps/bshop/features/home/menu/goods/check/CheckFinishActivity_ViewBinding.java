/*
 * Binds CheckFinishActivity's views and wires its two buttons. The constructor looks up four
 * display views. For check_list and check_detail it finds the view once, stores it in the activity
 * field and in a private field, and attaches a debouncing listener that forwards to onViewClicked.
 * unbind nulls the activity fields, then removes both listeners through the stored views; a second
 * unbind throws IllegalStateException.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class CheckFinishActivity_ViewBinding implements Unbinder {
  private CheckFinishActivity target;

  /**
   * Kept so that unbind can remove the click listener; the suffix is used as it stands.
   */
  private View view7f080078;

  private View view7f080076;

  @UiThread
  public CheckFinishActivity_ViewBinding(CheckFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckFinishActivity_ViewBinding(final CheckFinishActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    View view;
    // Found once, then both cast into the field and given the listener, so the field and the
    // clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.check_list, "field 'checkList' and method 'onViewClicked'");
    target.checkList = Utils.castView(view, R.id.check_list, "field 'checkList'", TextView.class);
    view7f080078 = view;
    // A debouncing listener ignores a click that arrives before the previous debounced click is
    // re-enabled on a later main-thread pass, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_detail, "field 'checkDetail' and method 'onViewClicked'");
    target.checkDetail = Utils.castView(view, R.id.check_detail, "field 'checkDetail'", TextView.class);
    view7f080076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckFinishActivity target = this.target;
    // The target is copied and then nulled, so a repeated call fails here instead of touching
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.success = null;
    target.llContent = null;
    target.checkList = null;
    target.checkDetail = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
    view7f080076.setOnClickListener(null);
    view7f080076 = null;
  }
}
