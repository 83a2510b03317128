/*
 * Connects a goods-search screen's fields to the views with matching ids under a root view, and
 * makes taps on the search view call the screen's onViewClicked. If a view is missing or of the
 * wrong type, construction fails with an IllegalStateException that names the field. unbind clears
 * the fields and the listener once; calling it again throws.
 */
package com.calretec.apps.bshop.features.home.menu.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class TempGoodsSearchActivity_ViewBinding implements Unbinder {
  private TempGoodsSearchActivity target;

  /**
   * Kept so that unbind can remove the listener, since the search view is not stored in any field
   * of the screen.
   */
  private View searchView;

  @UiThread
  public TempGoodsSearchActivity_ViewBinding(TempGoodsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempGoodsSearchActivity_ViewBinding(final TempGoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
    target.noRecords = Utils.findRequiredViewAsType(source, R.id.no_records, "field 'noRecords'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The search view is looked up only to attach its listener, so its description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
    // Taps that arrive before the first tap's handling has finished on the main thread are
    // dropped, so one double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TempGoodsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.keyword = null;
    target.noRecords = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
