/*
 * Looks up the views of a CheckStartActivity by resource id and stores them in its fields. It
 * routes clicks on the next and finish views to the activity's onViewClicked. The constructor
 * fills every field and fails at bind time if any id is absent or of the wrong type. Unbind later
 * nulls all thirteen fields and detaches both click listeners, using the views this class keeps
 * because the activity's own fields are already cleared by then.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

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

import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.view.ScanView;

import com.calretec.apps.bshop.R;

public class CheckStartActivity_ViewBinding implements Unbinder {
  private CheckStartActivity target;

  /**
   * Held only so unbind can remove the click listeners after the target's fields have been nulled.
   */
  private View nextView;
  private View finishView;

  @UiThread
  public CheckStartActivity_ViewBinding(CheckStartActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckStartActivity_ViewBinding(final CheckStartActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fetched untyped first so the same instance can receive both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, and both buttons pass the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkNumber = Utils.findRequiredViewAsType(source, R.id.check_number, "field 'checkNumber'", EditText.class);
    target.barcode = Utils.findRequiredViewAsType(source, R.id.barcode, "field 'barcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scanView'", ScanView.class);
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraPreview'", CameraPreview.class);
    target.skuPic = Utils.findRequiredViewAsType(source, R.id.sku_pic, "field 'skuPic'", ImageView.class);
    target.skuName = Utils.findRequiredViewAsType(source, R.id.sku_name, "field 'skuName'", TextView.class);
    target.skuSpec = Utils.findRequiredViewAsType(source, R.id.sku_spec, "field 'skuSpec'", TextView.class);
    target.skuPrice = Utils.findRequiredViewAsType(source, R.id.sku_price, "field 'skuPrice'", TextView.class);
    target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_sku, "field 'llSku'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any second unbind throw at the check above rather
    // than run on nulled fields.
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.next = null;
    target.checkNumber = null;
    target.barcode = null;
    target.finish = null;
    target.scanView = null;
    target.cameraPreview = null;
    target.skuPic = null;
    target.skuName = null;
    target.skuSpec = null;
    target.skuPrice = null;
    target.llSku = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    nextView.setOnClickListener(null);
    nextView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
