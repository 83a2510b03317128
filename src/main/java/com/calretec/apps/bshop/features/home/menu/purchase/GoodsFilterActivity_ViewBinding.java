/*
 * Binds a GoodsFilterActivity's layout views into its fields and routes clicks on the confirm
 * button and the price row to the activity's onViewClicked. The one-argument constructor searches
 * the window's decor view, so it must run after the activity's content view is set. Each required
 * lookup fails with an exception if the id is absent or the view has another type. unbind reverses
 * everything once and detaches both listeners.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretec.apps.bshop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsFilterActivity_ViewBinding implements Unbinder {
  private GoodsFilterActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own confirm field is nulled
   * separately.
   */
  private View confirmView;

  /**
   * Kept for the same reason as confirmView, for the price row.
   */
  private View llPriceView;

  @UiThread
  public GoodsFilterActivity_ViewBinding(GoodsFilterActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsFilterActivity_ViewBinding(final GoodsFilterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    // The view is first fetched untyped because the same instance is both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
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
    GoodsFilterActivity target = this.target;
    // Clearing target first makes unbind single-use: a second call throws instead of touching
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.llContent = null;
    target.swipeRefresh = null;
    target.totalPrice = null;
    target.confirm = null;
    target.llPrice = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held by the
    // views.
    confirmView.setOnClickListener(null);
    confirmView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
  }
}
