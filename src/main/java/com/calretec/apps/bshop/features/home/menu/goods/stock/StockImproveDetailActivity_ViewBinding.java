/*
 * Connects a StockImproveDetailActivity's view fields to views found by id under a root view, and
 * sends clicks on the create_name and create_time views to the activity's onViewClicked. The
 * constructor fills every field in one pass, and each lookup fails with a message naming the field
 * if the id is absent or the view has the wrong type. The two clickable views are also kept in
 * this object so that unbind can remove their listeners. unbind reverses the constructor and may
 * run only once per binding.
 */
package com.calretec.apps.bshop.features.home.menu.goods.stock;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class StockImproveDetailActivity_ViewBinding implements Unbinder {
  private StockImproveDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the create_name view;
   * createTimeView does the same for create_time.
   */
  private View createNameView;

  private View createTimeView;

  @UiThread
  public StockImproveDetailActivity_ViewBinding(StockImproveDetailActivity target) {
    // Uses the activity's decor view as the root, so every bound id must lie somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockImproveDetailActivity_ViewBinding(final StockImproveDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up first as a plain View because the same object becomes both the field and the click
    // source; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.create_name, "field 'createName' and method 'onViewClicked'");
    target.createName = Utils.castView(view, R.id.create_name, "field 'createName'", TextView.class);
    createNameView = view;
    // Both create_name and create_time call the same onViewClicked with the clicked view, so the
    // activity has to tell them apart by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlCreateName = Utils.findRequiredViewAsType(source, R.id.rl_create_name, "field 'rlCreateName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.create_time, "field 'createTime' and method 'onViewClicked'");
    target.createTime = Utils.castView(view, R.id.create_time, "field 'createTime'", TextView.class);
    createTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", TextView.class);
    target.noGoods = Utils.findRequiredViewAsType(source, R.id.no_goods, "field 'noGoods'", TextView.class);
    target.noRecords = Utils.findRequiredViewAsType(source, R.id.no_records, "field 'noRecords'", TextView.class);
    target.noNotification = Utils.findRequiredViewAsType(source, R.id.no_notification, "field 'noNotification'", TextView.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", TextView.class);
    target.serverError = Utils.findRequiredViewAsType(source, R.id.server_error, "field 'serverError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockImproveDetailActivity target = this.target;
    // After the first unbind the target is null, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views once it is unbound.
    target.title = null;
    target.toolbar = null;
    target.createName = null;
    target.rlCreateName = null;
    target.createTime = null;
    target.status = null;
    target.remark = null;
    target.recyclerView = null;
    target.noOrder = null;
    target.noGoods = null;
    target.noRecords = null;
    target.noNotification = null;
    target.netError = null;
    target.serverError = null;

    // The anonymous listeners capture the final target, so they are removed before the views are
    // released; otherwise a view would still keep the activity reachable.
    createNameView.setOnClickListener(null);
    createNameView = null;
    createTimeView.setOnClickListener(null);
    createTimeView = null;
  }
}
