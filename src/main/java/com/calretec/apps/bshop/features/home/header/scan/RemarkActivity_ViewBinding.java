/*
 * Looks up the title, toolbar and remark views of a RemarkActivity, stores them in its fields, and
 * clears them on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any view tree it is given. Each lookup fails at once if its id
 * is missing or the view has another type.
 */
package com.calretec.apps.bshop.features.home.header.scan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.widget.EditTextEx;

public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditTextEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.remark = null;
  }
}
