/*
 * Binds the views of a PurchaseFinishActivity. It finds the title text, the toolbar and the look
 * and finish buttons in a source view and stores them in the activity's fields. Clicks on both
 * buttons go to the activity's single onViewClicked method. unbind may be called only once; it
 * clears the fields and detaches both click listeners.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class PurchaseFinishActivity_ViewBinding implements Unbinder {
    private PurchaseFinishActivity target;

    /**
     * Holds the look button so unbind can remove its click listener.
     */
    private View view7f0801a4;

    /**
     * Holds the finish button so unbind can remove its click listener.
     */
    private View view7f0800ed;

    @UiThread
    public PurchaseFinishActivity_ViewBinding(PurchaseFinishActivity target) {
        // With no source given, the activity window's decor view is searched, so the activity's
        // content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseFinishActivity_ViewBinding(final PurchaseFinishActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The lookup throws if the id is not in the layout; castView throws if the view is not a
        // Button.
        view = Utils.findRequiredView(source, R.id.look, "field 'look' and method 'onViewClicked'");
        target.look = Utils.castView(view, R.id.look, "field 'look'", Button.class);
        view7f0801a4 = view;
        // Both buttons call the same onViewClicked, which must tell them apart by the id of the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
        target.finish = Utils.castView(view, R.id.finish, "field 'finish'", Button.class);
        view7f0800ed = view;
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
        PurchaseFinishActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here before touching the
        // cleared listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.look = null;
        target.finish = null;

        view7f0801a4.setOnClickListener(null);
        view7f0801a4 = null;
        view7f0800ed.setOnClickListener(null);
        view7f0800ed = null;
    }
}
