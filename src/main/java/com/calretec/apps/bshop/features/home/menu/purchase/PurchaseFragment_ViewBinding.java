/*
 * Binds the views of a PurchaseFragment from its inflated layout. Nine views are found by id and
 * cast to their field types, and the purchase_add text view also gets a click listener that calls
 * the fragment's onViewClicked. A missing id or wrong type makes the lookup throw while binding.
 * unbind, which the fragment calls from onDestroyView, clears every bound field and the listener,
 * and a second call throws.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

public class PurchaseFragment_ViewBinding implements Unbinder {
    private PurchaseFragment target;

    /**
     * Holds the purchase_add view so unbind can remove its click listener.
     */
    private View view2131231260;

    @UiThread
    public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
        this.target = target;

        View view;
        target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", TextView.class);
        target.noGoods = Utils.findRequiredViewAsType(source, R.id.no_goods, "field 'noGoods'", TextView.class);
        target.noRecords = Utils.findRequiredViewAsType(source, R.id.no_records, "field 'noRecords'", TextView.class);
        target.noNotification = Utils.findRequiredViewAsType(source, R.id.no_notification, "field 'noNotification'", TextView.class);
        target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", TextView.class);
        target.serverError = Utils.findRequiredViewAsType(source, R.id.server_error, "field 'serverError'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // purchase_add is both stored in a field and wired to onViewClicked, so it is looked up as
        // a plain View first and then cast.
        view = Utils.findRequiredView(source, R.id.purchase_add, "field 'purchaseAdd' and method 'onViewClicked'");
        target.purchaseAdd = Utils.castView(view, R.id.purchase_add, "field 'purchaseAdd'", TextView.class);
        view2131231260 = view;
        // Clicks are passed on with the clicked view, whose id onViewClicked switches on.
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
        PurchaseFragment target = this.target;
        // A null target means unbind already ran, so a second call fails before touching the
        // cleared listener field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noOrder = null;
        target.noGoods = null;
        target.noRecords = null;
        target.noNotification = null;
        target.netError = null;
        target.serverError = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.purchaseAdd = null;

        // Removing the listener stops later clicks on the detached view from reaching the
        // fragment.
        view2131231260.setOnClickListener(null);
        view2131231260 = null;
    }
}
