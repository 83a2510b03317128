// Stand-in for MagicIndicator's CommonNavigator: only the members this app calls; a scrollable strip of the adapter's titles over its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView scroller;
    private final FrameLayout content;
    private final LinearLayout titleStrip;
    private final List<View> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    private float scrollPivotX = 0.5f;
    private int selected, scrollPosition;
    private float scrollOffset;

    public CommonNavigator(Context context) {
        super(context);
        scroller = new HorizontalScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        scroller.setFillViewport(true);
        content = new FrameLayout(context);
        titleStrip = new LinearLayout(context);
        titleStrip.setOrientation(LinearLayout.HORIZONTAL);
        scroller.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleStrip.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update());
    }

    /** Where the selected title's centre is scrolled to, as a fraction of this view's width. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    /**
     * Builds every view once from the adapter; with no data-set observer, unlike the library, a
     * changed adapter needs another setAdapter call.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        content.removeAllViews();
        titleStrip.removeAllViews();
        titles.clear();
        indicator = null;
        if (adapter != null) {
            Context context = getContext();
            IPagerIndicator ind = adapter.getIndicator(context);
            if (ind instanceof View) {
                indicator = ind;
                content.addView((View) ind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            for (int i = 0, n = adapter.getCount(); i < n; i++) {
                View title = (View) adapter.getTitleView(context, i);
                titles.add(title);
                titleStrip.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        content.addView(titleStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        onPageSelected(Math.min(selected, Math.max(titles.size() - 1, 0)));
    }

    /** Called through MagicIndicator by ViewPagerHelper. */
    public void onPageSelected(int position) {
        selected = position;
        // Titles switch only on selection; the library also calls their onEnter and onLeave with a
        // fraction while a scroll is under way.
        for (int i = 0; i < titles.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) title.onSelected(i, titles.size());
            else title.onDeselected(i, titles.size());
        }
    }

    /** Called through MagicIndicator by ViewPagerHelper. */
    public void onPageScrolled(int position, float positionOffset) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        update();
    }

    private void update() {
        // Gets the title views on each scroll, not the position data the library hands its
        // indicators after layout.
        if (indicator != null) indicator.onPositionChanged(titles, scrollPosition, scrollOffset);
        if (titles.isEmpty() || getWidth() == 0) return;
        View current = titles.get(Math.max(0, Math.min(scrollPosition, titles.size() - 1)));
        View next = titles.get(Math.max(0, Math.min(scrollPosition + 1, titles.size() - 1)));
        float currentCentre = (current.getLeft() + current.getRight()) / 2f, nextCentre = (next.getLeft() + next.getRight()) / 2f;
        scroller.scrollTo(Math.round(currentCentre + (nextCentre - currentCentre) * scrollOffset - getWidth() * scrollPivotX), 0);
    }
}
