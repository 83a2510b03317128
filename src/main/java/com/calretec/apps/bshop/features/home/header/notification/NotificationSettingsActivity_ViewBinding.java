/*
 * Connects NotificationSettingsActivity's title, toolbar and five SwitchButton fields to their
 * views. Clicks on every switch go to the activity's single onViewClicked method, which receives
 * the clicked view so it can tell the switches apart. Each switch view is also kept in its own
 * field of this class so unbind can detach its listener. Clicks pass through
 * DebouncingOnClickListener, which ignores repeated clicks that arrive in quick succession. unbind
 * clears the fields and listeners, and calling it a second time throws.
 */
package com.calretec.apps.bshop.features.home.header.notification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.calretec.apps.bshop.R;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
  private NotificationSettingsActivity target;

  /**
   * These fields hold the switch views only so that unbind can remove their click listeners later.
   */
  private View view7f0802f8;

  private View view7f0802fc;

  private View view7f0802fa;

  private View view7f0802fb;

  private View view7f0802f9;

  @UiThread
  public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingsActivity_ViewBinding(final NotificationSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The lookup and the cast are done separately so the untyped view can be stored and given a
    // listener, while the field gets the SwitchButton type. The description names both the field
    // and the method for the error message.
    view = Utils.findRequiredView(source, R.id.switch_not, "field 'switchNot' and method 'onViewClicked'");
    target.switchNot = Utils.castView(view, R.id.switch_not, "field 'switchNot'", SwitchButton.class);
    view7f0802f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed on, so onViewClicked can branch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_sign, "field 'switchSign' and method 'onViewClicked'");
    target.switchSign = Utils.castView(view, R.id.switch_sign, "field 'switchSign'", SwitchButton.class);
    // Each switch is paired with one holder field, and unbind detaches listeners through the same
    // pairing.
    view7f0802fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_public, "field 'switchPublic' and method 'onViewClicked'");
    target.switchPublic = Utils.castView(view, R.id.switch_public, "field 'switchPublic'", SwitchButton.class);
    view7f0802f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_version, "field 'switchVersion' and method 'onViewClicked'");
    target.switchVersion = Utils.castView(view, R.id.switch_version, "field 'switchVersion'", SwitchButton.class);
    view7f0802fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_voice, "field 'switchVoice' and method 'onViewClicked'");
    target.switchVoice = Utils.castView(view, R.id.switch_voice, "field 'switchVoice'", SwitchButton.class);
    view7f0802fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingsActivity target = this.target;
    // A second call throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.switchNot = null;
    target.switchSign = null;
    target.switchPublic = null;
    target.switchVersion = null;
    target.switchVoice = null;

    // Each listener is removed before its holder field is set to null. The anonymous listeners
    // capture target, so removing them stops the views from keeping the activity alive.
    view7f0802f8.setOnClickListener(null);
    view7f0802f8 = null;
    view7f0802fa.setOnClickListener(null);
    view7f0802fa = null;
    view7f0802f9.setOnClickListener(null);
    view7f0802f9 = null;
    view7f0802fb.setOnClickListener(null);
    view7f0802fb = null;
    view7f0802fc.setOnClickListener(null);
    view7f0802fc = null;
  }
}
