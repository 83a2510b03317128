/*
 * Binds the sixteen views of a GGDetailActivity's layout to the activity's fields by id and nulls
 * them again on unbind. The one-argument constructor searches the whole window, while the
 * two-argument form searches under the given view. No listeners are attached here, so unbind only
 * has to clear fields.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods_group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class GGDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private GGDetailActivity target;

  @UiThread
  public GGDetailActivity_ViewBinding(GGDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GGDetailActivity_ViewBinding(GGDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarcode'", TextView.class);
    target.barcode = Utils.findRequiredViewAsType(source, R.id.barcode, "field 'barcode'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvSkuName'", TextView.class);
    target.skuName = Utils.findRequiredViewAsType(source, R.id.sku_name, "field 'skuName'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.attr = Utils.findRequiredViewAsType(source, R.id.attr, "field 'attr'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", TextView.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.stokeUnit = Utils.findRequiredViewAsType(source, R.id.stoke_unit, "field 'stokeUnit'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);
    target.costPrice = Utils.findRequiredViewAsType(source, R.id.cost_price, "field 'costPrice'", TextView.class);
    target.initStoke = Utils.findRequiredViewAsType(source, R.id.init_stoke, "field 'initStoke'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GGDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even while the activity object is still
    // referenced.
    target.title = null;
    target.toolbar = null;
    target.tvBarcode = null;
    target.barcode = null;
    target.tvSkuName = null;
    target.skuName = null;
    target.tvAttr = null;
    target.attr = null;
    target.imgGoods = null;
    target.goodsPic = null;
    target.goodsType = null;
    target.stokeUnit = null;
    target.price = null;
    target.supplier = null;
    target.costPrice = null;
    target.initStoke = null;
  }
}
