/*
 * Binds the fields of a GoodsManageActivity to views looked up by id, and gives eight of those
 * views click listeners that forward to onViewClicked. The constructor records each clickable view
 * in its own field, so that unbind can later detach the listener and drop the reference. unbind
 * clears the activity's fields and then those listeners, and it works only once per binding.
 */
package com.calretec.apps.bshop.features.home.menu.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class GoodsManageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value marks the binding as
   * released.
   */
  private GoodsManageActivity target;

  /**
   * Kept apart from the activity's typed fields, so unbind can still reach each view after those
   * fields are set to null.
   */
  private View rlGoodsGroupView;
  private View rlGoodsView;
  private View rlCheckView;
  private View rlAllotView;
  private View rlCostImproveView;
  private View rlStockImproveView;
  private View rlSupplierView;
  private View rlSearchView;

  @UiThread
  public GoodsManageActivity_ViewBinding(GoodsManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManageActivity_ViewBinding(final GoodsManageActivity target, View source) {
    this.target = target;

    View view;
    // These two views get fields only. findRequiredViewAsType throws, naming the field, if the id
    // is absent or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable rows are first found as plain views and then cast, so one view object serves the
    // typed field, the field kept for unbind and the listener. The description names both the
    // field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_goods_group, "field 'rlGoodsGroup' and method 'onViewClicked'");
    target.rlGoodsGroup = Utils.castView(view, R.id.rl_goods_group, "field 'rlGoodsGroup'", RelativeLayout.class);
    rlGoodsGroupView = view;
    // DebouncingOnClickListener filters out a click that follows another too quickly, then passes
    // the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods, "field 'rlGoods' and method 'onViewClicked'");
    target.rlGoods = Utils.castView(view, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    rlGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check, "field 'rlCheck' and method 'onViewClicked'");
    target.rlCheck = Utils.castView(view, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    rlCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_allot, "field 'rlAllot' and method 'onViewClicked'");
    target.rlAllot = Utils.castView(view, R.id.rl_allot, "field 'rlAllot'", RelativeLayout.class);
    rlAllotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cost_improve, "field 'rlCostImprove' and method 'onViewClicked'");
    target.rlCostImprove = Utils.castView(view, R.id.rl_cost_improve, "field 'rlCostImprove'", RelativeLayout.class);
    rlCostImproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stock_improve, "field 'rlStockImprove' and method 'onViewClicked'");
    target.rlStockImprove = Utils.castView(view, R.id.rl_stock_improve, "field 'rlStockImprove'", RelativeLayout.class);
    rlStockImproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_supplier, "field 'rlSupplier' and method 'onViewClicked'");
    target.rlSupplier = Utils.castView(view, R.id.rl_supplier, "field 'rlSupplier'", RelativeLayout.class);
    rlSupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    // rlSearch is cast to LinearLayout, not RelativeLayout, to match its field type.
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The first call nulls target, so a second call throws IllegalStateException. The activity's
   * view fields are cleared before the listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.rlGoodsGroup = null;
    target.rlGoods = null;
    target.rlCheck = null;
    target.rlAllot = null;
    target.rlCostImprove = null;
    target.rlStockImprove = null;
    target.rlSupplier = null;
    target.rlSearch = null;

    // Each stored view has its listener removed, which drops the anonymous listener and its hold
    // on the activity, and the view reference is then forgotten.
    rlGoodsGroupView.setOnClickListener(null);
    rlGoodsGroupView = null;
    rlGoodsView.setOnClickListener(null);
    rlGoodsView = null;
    rlCheckView.setOnClickListener(null);
    rlCheckView = null;
    rlAllotView.setOnClickListener(null);
    rlAllotView = null;
    rlCostImproveView.setOnClickListener(null);
    rlCostImproveView = null;
    rlStockImproveView.setOnClickListener(null);
    rlStockImproveView = null;
    rlSupplierView.setOnClickListener(null);
    rlSupplierView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
