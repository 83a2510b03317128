/*
 * Wires a ScanAllActivity to its layout by filling ten view fields from a view tree and routing
 * clicks on the barcode view to the activity's onViewClicked. The barcode view is kept in its own
 * field so unbind can remove that listener after it nulls every activity field. unbind works once
 * and throws on a second call.
 */
package com.calretec.apps.bshop.features.home.header.scan;

import android.view.View;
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

public class ScanAllActivity_ViewBinding implements Unbinder {
  private ScanAllActivity target;

  /**
   * Held apart from target.barcode because that activity field is nulled while the listener must
   * still be detached.
   */
  private View barcodeView;

  @UiThread
  public ScanAllActivity_ViewBinding(ScanAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanAllActivity_ViewBinding(final ScanAllActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraPreview'", CameraPreview.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scanView'", ScanView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    // One lookup serves both the field and the click binding; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.barcode, "field 'barcode' and method 'onViewClicked'");
    target.barcode = Utils.castView(view, R.id.barcode, "field 'barcode'", TextView.class);
    barcodeView = view;
    // Butterknife's debouncing listener ignores repeat clicks that arrive in quick succession
    // before forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'vip'", LinearLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.llPcLogin = Utils.findRequiredViewAsType(source, R.id.ll_pc_login, "field 'llPcLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind fails the check above.
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.cameraPreview = null;
    target.scanView = null;
    target.msg = null;
    target.barcode = null;
    target.llGoods = null;
    target.vip = null;
    target.llCoupon = null;
    target.llPcLogin = null;

    // Removing the listener also drops its reference to the activity.
    barcodeView.setOnClickListener(null);
    barcodeView = null;
  }
}
