/*
 * Binds OrderSearchActivity's views and click handlers from a root view, and later releases them.
 * The one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each view by id, stores it in the activity's fields, and gives back and
 * clear click listeners that forward to the activity's onViewClicked. unbind may run only once
 * after binding: it nulls the activity fields, detaches the two listeners and throws if the
 * bindings were already cleared.
 */
package com.calretec.apps.bshop.features.home.menu.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  /**
   * These two views are kept so that unbind can detach the listeners installed on them.
   */
  private View backView;
  private View clearView;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description if the id is absent, so a
    // layout missing any of these views stops binding.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // The debouncing listener ignores repeat clicks that arrive before it resets, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.word = Utils.findRequiredViewAsType(source, R.id.word, "field 'word'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    OrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the exception above.
    this.target = null;

    target.back = null;
    target.word = null;
    target.clear = null;
    target.noOrder = null;
    target.noGoods = null;
    target.noRecords = null;
    target.noNotification = null;
    target.netError = null;
    target.serverError = null;
    target.recyclerView = null;

    // Removing the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
