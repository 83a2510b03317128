/*
 * Binds the purchase-confirmation screen's views to fields of PurchaseConfirmActivity and sends
 * clicks on the order date, end date, pay type and save views to its single onViewClicked handler.
 * The constructor looks up each view by resource id under a root view, casts it and stores it on
 * the activity. The four clickable views are also kept here so their listeners can be removed
 * later. unbind reverses both steps and may run only once per binding object.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class PurchaseConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; it is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private PurchaseConfirmActivity target;

  /**
   * Kept separately from target.orderDate so unbind can still reach the view to detach its
   * listener after the activity's field has been nulled.
   */
  private View orderDateClickedView;

  private View endDateClickedView;

  private View payTypeClickedView;

  private View saveCommitClickedView;

  @UiThread
  public PurchaseConfirmActivity_ViewBinding(PurchaseConfirmActivity target) {
    // Searches from the window's decor view, so any id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseConfirmActivity_ViewBinding(final PurchaseConfirmActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has another type, the lookup throws an
    // exception that names the field, so the failure appears at bind time rather than as a later
    // null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up once as a plain View and then cast, so the same instance becomes the field and
    // carries the listener.
    view = Utils.findRequiredView(source, R.id.order_date, "field 'orderDate' and method 'onViewClicked'");
    target.orderDate = Utils.castView(view, R.id.order_date, "field 'orderDate'", TextView.class);
    orderDateClickedView = view;
    // The debouncing listener drops clicks that arrive before its reset runs, so a quick double
    // tap calls onViewClicked once; the handler must tell the four views apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplier_name, "field 'supplierName'", TextView.class);
    target.supplierMobile = Utils.findRequiredViewAsType(source, R.id.supplier_mobile, "field 'supplierMobile'", TextView.class);
    target.supplierAddress = Utils.findRequiredViewAsType(source, R.id.supplier_address, "field 'supplierAddress'", TextView.class);
    target.stockName = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
    target.stockMobile = Utils.findRequiredViewAsType(source, R.id.stock_mobile, "field 'stockMobile'", TextView.class);
    target.stockAddress = Utils.findRequiredViewAsType(source, R.id.stock_address, "field 'stockAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'onViewClicked'");
    target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", TextView.class);
    endDateClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_type, "field 'payType' and method 'onViewClicked'");
    target.payType = Utils.castView(view, R.id.pay_type, "field 'payType'", TextView.class);
    payTypeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_commit, "field 'saveCommit' and method 'onViewClicked'");
    target.saveCommit = Utils.castView(view, R.id.save_commit, "field 'saveCommit'", TextView.class);
    saveCommitClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseConfirmActivity target = this.target;
    // A second call would find target already null and fail here instead of dereferencing nulled
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from keeping references to its views after unbind.
    target.title = null;
    target.toolbar = null;
    target.orderDate = null;
    target.supplierName = null;
    target.supplierMobile = null;
    target.supplierAddress = null;
    target.stockName = null;
    target.stockMobile = null;
    target.stockAddress = null;
    target.endDate = null;
    target.count = null;
    target.price = null;
    target.payType = null;
    target.remark = null;
    target.saveCommit = null;
    target.swipeRefresh = null;

    // Uses the references kept in this class because the matching target fields were just cleared.
    orderDateClickedView.setOnClickListener(null);
    orderDateClickedView = null;
    endDateClickedView.setOnClickListener(null);
    endDateClickedView = null;
    payTypeClickedView.setOnClickListener(null);
    payTypeClickedView = null;
    saveCommitClickedView.setOnClickListener(null);
    saveCommitClickedView = null;
  }
}
