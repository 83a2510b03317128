/*
 * Connects ScanGoodsActivity's view fields to views under a root view and sends clicks on the
 * barcode and receive views to the activity's onViewClicked. ButterKnife.bind(this) in the
 * activity's onCreate reaches the one-argument constructor, so every field annotated there is
 * filled before the activity uses it. unbind clears the fields and both listeners, and it throws
 * if called a second time. The two clickable views are kept in their own fields, so their
 * listeners can be removed after the activity's fields are nulled.
 */
package com.calretec.apps.bshop.features.home.header.scan.goods;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.view.ScanView;

import com.calretec.apps.bshop.R;

public class ScanGoodsActivity_ViewBinding implements Unbinder {
  private ScanGoodsActivity target;

  private View view7f08004f;

  private View view7f080224;

  @UiThread
  public ScanGoodsActivity_ViewBinding(ScanGoodsActivity target) {
    // The whole window is searched, so the activity's content view must be set first, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanGoodsActivity_ViewBinding(final ScanGoodsActivity target, View source) {
    this.target = target;

    View view;
    // If a required view is absent from source, this constructor throws, and the message names the
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraPreview'", CameraPreview.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scanView'", ScanView.class);
    view = Utils.findRequiredView(source, R.id.barcode, "field 'barcode' and method 'onViewClicked'");
    target.barcode = Utils.castView(view, R.id.barcode, "field 'barcode'", TextView.class);
    view7f08004f = view;
    // The listener is debounced, so a quick double tap on barcode opens the search screen once,
    // not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receive, "field 'receive' and method 'onViewClicked'");
    target.receive = Utils.castView(view, R.id.receive, "field 'receive'", TextView.class);
    view7f080224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ScanGoodsActivity target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.cameraPreview = null;
    target.scanView = null;
    target.barcode = null;
    target.recyclerView = null;
    target.total = null;
    target.receive = null;
    target.cancel = null;
    target.bottom = null;
    target.totalPrice = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    view7f08004f.setOnClickListener(null);
    view7f08004f = null;
    view7f080224.setOnClickListener(null);
    view7f080224 = null;
  }
}
