/*
 * Binds the RecyclerView field of a CheckExcFragment from a given root view and clears it on
 * unbind. The constructor must run before unbind, and a second unbind throws.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class CheckExcFragment_ViewBinding implements Unbinder {
  private CheckExcFragment target;

  @UiThread
  public CheckExcFragment_ViewBinding(CheckExcFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckExcFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
