/*
 * Connects CheckAddActivity's annotated fields to its layout and sends taps on nine views to the
 * single method onViewClicked(View), passing the tapped view. Each clickable view is looked up,
 * cast to TextView, stored both in the activity and in a private field here, and then given a
 * debouncing listener. The RelativeLayout rows, title, toolbar and pager are bound without
 * listeners. unbind reverses all of this once: it nulls every activity field and removes each
 * listener through the kept views.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.widget.BShopViewPager;

public class CheckAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private CheckAddActivity target;

  /**
   * These nine fields keep the clickable views so unbind can still remove their listeners after
   * the activity's own fields are nulled.
   */
  private View view2131230892;

  private View view2131230893;

  private View view2131230939;

  private View view2131230844;

  private View view2131230847;

  private View view2131230840;

  private View view2131230943;

  private View view2131230882;

  private View view2131230958;

  @UiThread
  public CheckAddActivity_ViewBinding(CheckAddActivity target) {
    // Binding from the activity searches its window's decor view, so setContentView has to run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckAddActivity_ViewBinding(final CheckAddActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view is not of the
    // requested type; the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView followed by castView lets one view serve as both the field and the click
    // binding, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.create_name, "field 'createName' and method 'onViewClicked'");
    target.createName = Utils.castView(view, R.id.create_name, "field 'createName'", TextView.class);
    view2131230892 = view;
    // The debouncing wrapper lets a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onViewClicked, and the tapped view passed in is the
        // only thing that tells it which one was tapped.
        target.onViewClicked(p0);
      }
    });
    // The rl_create_name layout is bound as a plain field with no listener of its own.
    target.rlCreateName = Utils.findRequiredViewAsType(source, R.id.rl_create_name, "field 'rlCreateName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.create_time, "field 'createTime' and method 'onViewClicked'");
    target.createTime = Utils.castView(view, R.id.create_time, "field 'createTime'", TextView.class);
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCreateTime = Utils.findRequiredViewAsType(source, R.id.rl_create_time, "field 'rlCreateTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.check_shop, "field 'checkShop' and method 'onViewClicked'");
    target.checkShop = Utils.castView(view, R.id.check_shop, "field 'checkShop'", TextView.class);
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCheckShop = Utils.findRequiredViewAsType(source, R.id.rl_check_shop, "field 'rlCheckShop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.check_type, "field 'checkType' and method 'onViewClicked'");
    target.checkType = Utils.castView(view, R.id.check_type, "field 'checkType'", TextView.class);
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCheckType = Utils.findRequiredViewAsType(source, R.id.rl_check_type, "field 'rlCheckType'", RelativeLayout.class);
    // checkList and exceptionList have no RelativeLayout partner bound here.
    view = Utils.findRequiredView(source, R.id.check_list, "field 'checkList' and method 'onViewClicked'");
    target.checkList = Utils.castView(view, R.id.check_list, "field 'checkList'", TextView.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exception_list, "field 'exceptionList' and method 'onViewClicked'");
    target.exceptionList = Utils.castView(view, R.id.exception_list, "field 'exceptionList'", TextView.class);
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is bound as BShopViewPager, so the layout element must be that class or a subclass
    // for the type check to pass.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", BShopViewPager.class);
    // continueCheck and finishCheck get the same kind of listener as the fields above.
    view = Utils.findRequiredView(source, R.id.continue_check, "field 'continueCheck' and method 'onViewClicked'");
    target.continueCheck = Utils.castView(view, R.id.continue_check, "field 'continueCheck'", TextView.class);
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_check, "field 'finishCheck' and method 'onViewClicked'");
    target.finishCheck = Utils.castView(view, R.id.finish_check, "field 'finishCheck'", TextView.class);
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAddActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind sees null and fails at once.
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.title = null;
    target.toolbar = null;
    target.createName = null;
    target.rlCreateName = null;
    target.createTime = null;
    target.rlCreateTime = null;
    target.endTime = null;
    target.rlEndTime = null;
    target.checkShop = null;
    target.rlCheckShop = null;
    target.checkType = null;
    target.rlCheckType = null;
    target.checkList = null;
    target.exceptionList = null;
    target.viewPager = null;
    target.continueCheck = null;
    target.finishCheck = null;

    // Listeners are detached in the order they were set, and each kept view is then released.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
  }
}
