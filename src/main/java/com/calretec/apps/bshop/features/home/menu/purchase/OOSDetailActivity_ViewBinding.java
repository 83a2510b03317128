/*
 * Connects OOSDetailActivity's view fields to views in its layout and later releases them. The
 * constructors look up each view by id under a root view and assign it to the matching field.
 * unbind sets each of those fields to null and clears the stored target, after which a second
 * unbind throws.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class OOSDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private OOSDetailActivity target;

  @UiThread
  public OOSDetailActivity_ViewBinding(OOSDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set. onCreate binds
    // right after setContentView, which meets this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OOSDetailActivity_ViewBinding(OOSDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with that id exists under source or the view is not of the
    // given type; the quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.skuPic = Utils.findRequiredViewAsType(source, R.id.sku_pic, "field 'skuPic'", ImageView.class);
    target.purchase = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'purchase'", TextView.class);
    target.skuName = Utils.findRequiredViewAsType(source, R.id.sku_name, "field 'skuName'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
    target.oos = Utils.findRequiredViewAsType(source, R.id.oos, "field 'oos'", TextView.class);
    target.delivering = Utils.findRequiredViewAsType(source, R.id.delivering, "field 'delivering'", TextView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", TextView.class);
    target.noGoods = Utils.findRequiredViewAsType(source, R.id.no_goods, "field 'noGoods'", TextView.class);
    target.noRecords = Utils.findRequiredViewAsType(source, R.id.no_records, "field 'noRecords'", TextView.class);
    target.noNotification = Utils.findRequiredViewAsType(source, R.id.no_notification, "field 'noNotification'", TextView.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", TextView.class);
    target.serverError = Utils.findRequiredViewAsType(source, R.id.server_error, "field 'serverError'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OOSDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so this binding no longer holds the activity, and a later unbind
    // hits the check above.
    this.target = null;

    // After these assignments the activity no longer references the views; any code touching these
    // fields after unbind gets null.
    target.title = null;
    target.toolbar = null;
    target.cb = null;
    target.skuPic = null;
    target.purchase = null;
    target.skuName = null;
    target.brand = null;
    target.type = null;
    target.qty = null;
    target.stock = null;
    target.oos = null;
    target.delivering = null;
    target.noOrder = null;
    target.noGoods = null;
    target.noRecords = null;
    target.noNotification = null;
    target.netError = null;
    target.serverError = null;
    target.recyclerView = null;
    target.llContent = null;
  }
}
