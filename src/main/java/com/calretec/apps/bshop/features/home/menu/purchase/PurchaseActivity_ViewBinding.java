/*
 * Connects PurchaseActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. For the 14 tappable views it also keeps its own reference
 * and installs a click listener that calls the activity's onViewClicked with the tapped view.
 * unbind reverses this: it nulls every activity field it set and removes every listener it
 * installed. Binding needs the activity's content view to exist already, and each binding can be
 * unbound only once; a second call throws.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calretec.apps.bshop.R;

public class PurchaseActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind nulls it, and unbind reads that
     * null to detect a repeated call.
     */
    private PurchaseActivity target;

    /**
     * References to the clickable views, kept apart from the activity's fields so that unbind can
     * still detach their listeners after it has nulled those fields.
     */
    private View commitView;
    private View finishView;
    private View invalidView;
    private View unDeliverView;
    private View deliveringView;
    private View deliveredView;
    private View unBalanceView;
    private View balancingView;
    private View balancedView;
    private View supplierView;
    private View resetView;
    private View searchView;
    private View startDateView;
    private View endDateView;

    /**
     * Form for an activity: it searches the whole window from its decor view, so setContentView
     * must already have run or the required lookups throw.
     */
    @UiThread
    public PurchaseActivity_ViewBinding(PurchaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds the given activity using views found under source. Every lookup is required, so a
     * missing id or a view of another class stops binding with an exception whose message includes
     * the quoted field description.
     */
    @UiThread
    public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
        this.target = target;

        // Fields with no click handling are found and cast in a single call.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
        // Shared scratch variable. Each clickable view is found untyped, cast for the activity's
        // field, kept for unbind and then given a listener, in that order in every block below.
        View view;
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
        // The cast is a separate step so that the same View object can both fill the typed field
        // and receive setOnClickListener.
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
        commitView = view;
        // The debouncing listener drops a click that arrives before an earlier debounced click has
        // been released, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All 14 listeners call the same method and pass the tapped view, so onViewClicked
                // has to branch on the view's id to tell them apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
        target.finish = Utils.castView(view, R.id.finish, "field 'finish'", TextView.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invalid, "field 'invalid' and method 'onViewClicked'");
        target.invalid = Utils.castView(view, R.id.invalid, "field 'invalid'", TextView.class);
        invalidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each remaining clickable view repeats the same four steps; only the id, the field and
        // the description text change.
        view = Utils.findRequiredView(source, R.id.un_deliver, "field 'unDeliver' and method 'onViewClicked'");
        target.unDeliver = Utils.castView(view, R.id.un_deliver, "field 'unDeliver'", TextView.class);
        unDeliverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delivering, "field 'delivering' and method 'onViewClicked'");
        target.delivering = Utils.castView(view, R.id.delivering, "field 'delivering'", TextView.class);
        deliveringView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delivered, "field 'delivered' and method 'onViewClicked'");
        target.delivered = Utils.castView(view, R.id.delivered, "field 'delivered'", TextView.class);
        deliveredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.un_balance, "field 'unBalance' and method 'onViewClicked'");
        target.unBalance = Utils.castView(view, R.id.un_balance, "field 'unBalance'", TextView.class);
        unBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.balancing, "field 'balancing' and method 'onViewClicked'");
        target.balancing = Utils.castView(view, R.id.balancing, "field 'balancing'", TextView.class);
        balancingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.balanced, "field 'balanced' and method 'onViewClicked'");
        target.balanced = Utils.castView(view, R.id.balanced, "field 'balanced'", TextView.class);
        balancedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'onViewClicked'");
        target.supplier = Utils.castView(view, R.id.supplier, "field 'supplier'", TextView.class);
        supplierView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
        target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The drawer container and drawer layout carry no click handling, so they are fetched like
        // the plain fields above.
        target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        // The two date views are clickable as well; their taps go through the same onViewClicked
        // as the buttons.
        view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'onViewClicked'");
        target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", TextView.class);
        startDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'onViewClicked'");
        target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", TextView.class);
        endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call, because the first call leaves target null.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the activity's fields.
        PurchaseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any field is reset, so a later unbind call hits the check above even if a
        // step below throws.
        this.target = null;

        // Every activity field the constructor filled is nulled, so the activity no longer refers
        // to views of the released layout.
        target.title = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.keyword = null;
        target.commit = null;
        target.finish = null;
        target.invalid = null;
        target.unDeliver = null;
        target.delivering = null;
        target.delivered = null;
        target.unBalance = null;
        target.balancing = null;
        target.balanced = null;
        target.supplier = null;
        target.reset = null;
        target.search = null;
        target.drawerContent = null;
        target.drawerLayout = null;
        target.startDate = null;
        target.endDate = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners hold
        // the activity, so a listener left attached would keep the activity reachable from its
        // view.
        commitView.setOnClickListener(null);
        commitView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        invalidView.setOnClickListener(null);
        invalidView = null;
        unDeliverView.setOnClickListener(null);
        unDeliverView = null;
        deliveringView.setOnClickListener(null);
        deliveringView = null;
        deliveredView.setOnClickListener(null);
        deliveredView = null;
        unBalanceView.setOnClickListener(null);
        unBalanceView = null;
        balancingView.setOnClickListener(null);
        balancingView = null;
        balancedView.setOnClickListener(null);
        balancedView = null;
        supplierView.setOnClickListener(null);
        supplierView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        startDateView.setOnClickListener(null);
        startDateView = null;
        endDateView.setOnClickListener(null);
        endDateView = null;
    }
}
