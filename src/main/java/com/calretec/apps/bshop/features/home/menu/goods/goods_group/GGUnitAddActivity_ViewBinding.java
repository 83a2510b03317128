/*
 * Binds a GGUnitAddActivity's title, toolbar and typeName text field by id, with required-view
 * checks and a one-shot unbind.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods_group;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class GGUnitAddActivity_ViewBinding implements Unbinder {
  private GGUnitAddActivity target;

  @UiThread
  public GGUnitAddActivity_ViewBinding(GGUnitAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GGUnitAddActivity_ViewBinding(GGUnitAddActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This looks up the type_name id, so the unit screen's layout must define an EditText under
    // that id.
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GGUnitAddActivity target = this.target;
    // After the first unbind, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.typeName = null;
  }
}
