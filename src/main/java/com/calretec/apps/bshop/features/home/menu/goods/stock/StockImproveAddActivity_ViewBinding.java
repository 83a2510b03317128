/*
 * Binds the views of a StockImproveAddActivity layout to its fields and routes clicks on four of
 * them to the single onViewClicked(View) method. Each clickable view is also kept in its own field
 * so that unbind can remove its listener, and the handler receives the clicked view as its
 * argument. unbind may run only once and clears the activity reference, all fifteen view fields
 * and the four listeners.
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
import com.calretec.apps.bshop.widget.EditTextEx;

public class StockImproveAddActivity_ViewBinding implements Unbinder {
  private StockImproveAddActivity target;

  /**
   * One of the four views kept only so that unbind can clear its click listener.
   */
  private View createNameClickedView;

  private View createTimeClickedView;

  private View addGoodsClickedView;

  private View finishClickedView;

  @UiThread
  public StockImproveAddActivity_ViewBinding(StockImproveAddActivity target) {
    // The content view must be set before this runs, because ids are resolved across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockImproveAddActivity_ViewBinding(final StockImproveAddActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The message names both the field and the handler, so a missing id shows which binding needs
    // it.
    view = Utils.findRequiredView(source, R.id.create_name, "field 'createName' and method 'onViewClicked'");
    target.createName = Utils.castView(view, R.id.create_name, "field 'createName'", TextView.class);
    createNameClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 hands the clicked view itself to the shared handler, which is all the handler
        // gets to tell the four sources apart.
        target.onViewClicked(p0);
      }
    });
    // Only the container is bound here, with no listener, so clicks on it are not routed to the
    // handler.
    target.rlCreateName = Utils.findRequiredViewAsType(source, R.id.rl_create_name, "field 'rlCreateName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.create_time, "field 'createTime' and method 'onViewClicked'");
    target.createTime = Utils.castView(view, R.id.create_time, "field 'createTime'", TextView.class);
    createTimeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as the project's EditTextEx type, so the view under this id in the layout must be that
    // class or a subclass of it.
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditTextEx.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", TextView.class);
    target.noGoods = Utils.findRequiredViewAsType(source, R.id.no_goods, "field 'noGoods'", TextView.class);
    target.noRecords = Utils.findRequiredViewAsType(source, R.id.no_records, "field 'noRecords'", TextView.class);
    target.noNotification = Utils.findRequiredViewAsType(source, R.id.no_notification, "field 'noNotification'", TextView.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", TextView.class);
    target.serverError = Utils.findRequiredViewAsType(source, R.id.server_error, "field 'serverError'", TextView.class);
    // Follows the same pattern as the other clickable views: cast into the field, remembered for
    // unbind, then given a debouncing listener.
    view = Utils.findRequiredView(source, R.id.add_goods, "field 'addGoods' and method 'onViewClicked'");
    target.addGoods = Utils.castView(view, R.id.add_goods, "field 'addGoods'", TextView.class);
    addGoodsClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", TextView.class);
    finishClickedView = view;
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
    StockImproveAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws at the check above.
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.createName = null;
    target.rlCreateName = null;
    target.createTime = null;
    target.remark = null;
    target.recyclerView = null;
    target.noOrder = null;
    target.noGoods = null;
    target.noRecords = null;
    target.noNotification = null;
    target.netError = null;
    target.serverError = null;
    target.addGoods = null;
    target.finish = null;

    // Each listener captured the activity as final; removing it drops that reference, and the
    // stored view is then nulled.
    createNameClickedView.setOnClickListener(null);
    createNameClickedView = null;
    createTimeClickedView.setOnClickListener(null);
    createTimeClickedView = null;
    addGoodsClickedView.setOnClickListener(null);
    addGoodsClickedView = null;
    finishClickedView.setOnClickListener(null);
    finishClickedView = null;
  }
}
