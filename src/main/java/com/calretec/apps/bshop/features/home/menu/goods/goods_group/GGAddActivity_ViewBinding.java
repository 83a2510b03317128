/*
 * Connects the views of a GGAddActivity's layout to the activity's fields, sends clicks on six of
 * them to its onViewClicked method, and undoes all of this on unbind. The constructor finds each
 * required view by id under the given root, checks and casts it to the field's type, and stores it
 * on the target. For clickable views it also keeps the view in a private field so unbind can later
 * detach the listener. unbind runs at most once after binding and clears both the activity's
 * fields and the kept listeners.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods_group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.calretec.apps.bshop.R;

public class GGAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind nulls it, and that null is how a
   * second unbind call is detected.
   */
  private GGAddActivity target;

  /**
   * Each of the six View fields holds one clickable view found during binding, kept only so unbind
   * can remove its click listener and drop the reference.
   */
  private View view7f080144;

  private View view7f080371;

  private View view7f080145;

  private View view7f0802ec;

  private View view7f0802df;

  private View view7f0802d4;

  @UiThread
  public GGAddActivity_ViewBinding(GGAddActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the activity's content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GGAddActivity_ViewBinding(final GGAddActivity target, View source) {
    this.target = target;

    // Temporary reused for the views that also get a listener: the view is found, cast into the
    // field, saved for unbind, then wired.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barcode = Utils.findRequiredViewAsType(source, R.id.barcode, "field 'barcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.goods_scan, "field 'goodsScan' and method 'onViewClicked'");
    target.goodsScan = Utils.castView(view, R.id.goods_scan, "field 'goodsScan'", TextView.class);
    view7f080144 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap reaches onViewClicked once; all six listeners pass the clicked view, and the activity
    // branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.skuName = Utils.findRequiredViewAsType(source, R.id.sku_name, "field 'skuName'", EditText.class);
    target.attr = Utils.findRequiredViewAsType(source, R.id.attr, "field 'attr'", EditText.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", TextView.class);
    target.goodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'goodsDesc'", TextView.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goods_type, "field 'goodsType' and method 'onViewClicked'");
    target.goodsType = Utils.castView(view, R.id.goods_type, "field 'goodsType'", TextView.class);
    view7f080145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stoke_unit, "field 'stokeUnit' and method 'onViewClicked'");
    target.stokeUnit = Utils.castView(view, R.id.stoke_unit, "field 'stokeUnit'", TextView.class);
    view7f0802df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'onViewClicked'");
    target.supplier = Utils.castView(view, R.id.supplier, "field 'supplier'", TextView.class);
    view7f0802ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.costPrice = Utils.findRequiredViewAsType(source, R.id.cost_price, "field 'costPrice'", EditText.class);
    target.initStoke = Utils.findRequiredViewAsType(source, R.id.init_stoke, "field 'initStoke'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_sale_time, "field 'startSaleTime' and method 'onViewClicked'");
    target.startSaleTime = Utils.castView(view, R.id.start_sale_time, "field 'startSaleTime'", TextView.class);
    view7f0802d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two SwitchButton views get no listener here, so their state is only read or set by the
    // activity.
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", SwitchButton.class);
    target.authority = Utils.findRequiredViewAsType(source, R.id.authority, "field 'authority'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.vip_level, "field 'vipLevel' and method 'onViewClicked'");
    target.vipLevel = Utils.castView(view, R.id.vip_level, "field 'vipLevel'", TextView.class);
    view7f080371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GGAddActivity target = this.target;
    // A second call throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer holds views after unbind.
    target.title = null;
    target.toolbar = null;
    target.barcode = null;
    target.goodsScan = null;
    target.skuName = null;
    target.attr = null;
    target.imgGoods = null;
    target.goodsDesc = null;
    target.goodsPic = null;
    target.goodsType = null;
    target.stokeUnit = null;
    target.price = null;
    target.supplier = null;
    target.costPrice = null;
    target.initStoke = null;
    target.startSaleTime = null;
    target.discount = null;
    target.authority = null;
    target.vipLevel = null;
    target.llLevel = null;

    // Removing each listener drops the listener's reference to the activity from views that may
    // outlive it; the order of these pairs does not matter.
    view7f080144.setOnClickListener(null);
    view7f080144 = null;
    view7f080145.setOnClickListener(null);
    view7f080145 = null;
    view7f0802df.setOnClickListener(null);
    view7f0802df = null;
    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
    view7f0802d4.setOnClickListener(null);
    view7f0802d4 = null;
    view7f080371.setOnClickListener(null);
    view7f080371 = null;
  }
}
