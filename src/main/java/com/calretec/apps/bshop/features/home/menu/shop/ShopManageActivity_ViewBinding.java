/*
 * Finds ShopManageActivity's title, toolbar and web_view views and stores them in its fields, then
 * sets all three back to null on unbind. A second unbind throws instead of clearing the fields
 * again.
 */
package com.calretec.apps.bshop.features.home.menu.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class ShopManageActivity_ViewBinding implements Unbinder {
  private ShopManageActivity target;

  @UiThread
  public ShopManageActivity_ViewBinding(ShopManageActivity target) {
    // The one-argument form searches the whole window from its decor view, so these views may sit
    // anywhere in the activity's layout, including inside the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManageActivity_ViewBinding(ShopManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if its view has a different type. A layout
    // without one of these views therefore fails at bind time rather than on first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.webView = null;
  }
}
