/*
 * Connects EditPurchaseActivity to its layout by looking up each required view under a root view,
 * storing it in the matching activity field and, for seven clickable views, installing a listener
 * that forwards taps to target.onViewClicked. The constructor must run after the activity's
 * content holds every listed id, because each lookup throws if its view is missing. unbind
 * reverses the work by clearing the activity's view fields and detaching every listener. It may be
 * called only once.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class EditPurchaseActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set to null by unbind, and that null value is how a second
     * unbind call is detected.
     */
    private EditPurchaseActivity target;

    /**
     * These seven fields keep the clickable views so that unbind can remove their listeners. They
     * are used under these names as they stand.
     */
    private View view7f080134;
    private View view7f08013f;
    private View view7f0800d9;
    private View view7f0800d4;
    private View view7f080151;
    private View view7f0800b6;
    private View view7f0800c6;

    @UiThread
    public EditPurchaseActivity_ViewBinding(EditPurchaseActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must already have run
        // on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPurchaseActivity_ViewBinding(final EditPurchaseActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The same view is cast into the field and also wired for clicks. The description string
        // only appears in the exception thrown when the id is absent or has the wrong type.
        view = Utils.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'onViewClicked'");
        target.supplier = Utils.castView(view, R.id.supplier, "field 'supplier'", TextView.class);
        view7f080134 = view;
        // Each tap on supplier reaches target.onViewClicked(p0) with the tapped view. The activity
        // then tells the views apart by id. The same pattern repeats for the six other clickable
        // views below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stock, "field 'stock' and method 'onViewClicked'");
        target.stock = Utils.castView(view, R.id.stock, "field 'stock'", TextView.class);
        view7f08013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.po_date, "field 'poDate' and method 'onViewClicked'");
        target.poDate = Utils.castView(view, R.id.po_date, "field 'poDate'", TextView.class);
        view7f0800d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'onViewClicked'");
        target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", TextView.class);
        view7f0800d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_type, "field 'payType' and method 'onViewClicked'");
        target.payType = Utils.castView(view, R.id.pay_type, "field 'payType'", TextView.class);
        view7f080151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
        target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", TextView.class);
        view7f0800b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // recyclerView and totalPrice get no listener, so no extra reference is kept for them in
        // this class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        view7f0800c6 = view;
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
        EditPurchaseActivity target = this.target;
        // A second call throws here, because the line below cleared target on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.supplier = null;
        target.stock = null;
        target.poDate = null;
        target.endDate = null;
        target.payType = null;
        target.rlAdd = null;
        target.recyclerView = null;
        target.totalPrice = null;
        target.confirm = null;

        // The anonymous listeners capture target. Detaching them stops the views from holding the
        // activity after unbinding.
        view7f080134.setOnClickListener(null);
        view7f080134 = null;
        view7f08013f.setOnClickListener(null);
        view7f08013f = null;
        view7f0800d9.setOnClickListener(null);
        view7f0800d9 = null;
        view7f0800d4.setOnClickListener(null);
        view7f0800d4 = null;
        view7f080151.setOnClickListener(null);
        view7f080151 = null;
        view7f0800b6.setOnClickListener(null);
        view7f0800b6 = null;
        view7f0800c6.setOnClickListener(null);
        view7f0800c6 = null;
    }
}
