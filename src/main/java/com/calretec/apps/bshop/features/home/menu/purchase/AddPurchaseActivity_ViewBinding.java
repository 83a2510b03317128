/*
 * Binds the views of an AddPurchaseActivity to its fields and wires four of them to the activity's
 * onViewClicked, then undoes all of it in unbind. The constructor finds each view by id in the
 * given root and fails at once if one is missing or has the wrong type. It keeps the four
 * clickable views so unbind can detach their listeners. unbind may run only once, and after it the
 * activity's view fields are null.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class AddPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AddPurchaseActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View supplierView;
  private View stockView;
  private View rlAddView;
  private View confirmView;

  @UiThread
  public AddPurchaseActivity_ViewBinding(AddPurchaseActivity target) {
    // Uses the window's decor view as the lookup root, so every id may sit anywhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPurchaseActivity_ViewBinding(final AddPurchaseActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a plain View first, so the same instance both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'onViewClicked'");
    target.supplier = Utils.castView(view, R.id.supplier, "field 'supplier'", TextView.class);
    supplierView = view;
    // All four listeners pass the clicked view to one onViewClicked, which must tell them apart by
    // id. The debouncing base drops a click that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stock, "field 'stock' and method 'onViewClicked'");
    target.stock = Utils.castView(view, R.id.stock, "field 'stock'", TextView.class);
    stockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", TextView.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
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
    AddPurchaseActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.supplier = null;
    target.stock = null;
    target.rlAdd = null;
    target.recyclerView = null;
    target.totalPrice = null;
    target.confirm = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    supplierView.setOnClickListener(null);
    supplierView = null;
    stockView.setOnClickListener(null);
    stockView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
