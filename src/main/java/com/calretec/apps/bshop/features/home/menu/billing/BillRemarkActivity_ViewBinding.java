/*
 * ButterKnife binding for the bill remark screen that fills its title, toolbar and remark field
 * from a root view and nulls them again in unbind. A missing view or a view of the wrong type
 * makes the lookup throw, naming the field.
 */
package com.calretec.apps.bshop.features.home.menu.billing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.widget.EditTextEx;

public class BillRemarkActivity_ViewBinding implements Unbinder {
  private BillRemarkActivity target;

  @UiThread
  public BillRemarkActivity_ViewBinding(BillRemarkActivity target) {
    // The activity form searches the window's decor view, so the layout must be set before this is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillRemarkActivity_ViewBinding(BillRemarkActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditTextEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillRemarkActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.remark = null;
  }
}
