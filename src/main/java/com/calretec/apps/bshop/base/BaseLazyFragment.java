/*
 * Merges resume and pause, the ViewPager hint, hide and show, and the parent fragment's state into
 * one visible flag. A hook is called only when that flag flips. The first switch to visible calls
 * onFirstUserVisible and later ones call onUserVisible; invisible switches work the same way. Each
 * flip is passed on to resumed child BaseLazyFragments, combined with the child's own hint and
 * hidden flag.
 */
package com.calretec.apps.bshop.base;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A fragment told when the user first and again sees it or stops seeing it, inside a ViewPager
 * (user visible hint) or shown alone (hidden changes), always after its view exists.
 */
public class BaseLazyFragment extends Fragment {

    public int page;
    public int totalPage;

    /**
     * Each of these two flags flips once per instance, so each "first" hook runs at most once.
     */
    private boolean firstVisible = true;
    private boolean firstInvisible = true;
    /**
     * The state last delivered to the hooks; repeated calls with the same value are ignored by
     * comparing against it.
     */
    private boolean visibleToUser;

    @Override
    public void onResume() {
        super.onResume();
        changeVisible(getUserVisibleHint() && !isHidden() && parentVisible());
    }

    @Override
    public void onPause() {
        super.onPause();
        changeVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is resumed, the hint is only stored; onResume computes the state
        // later from the stored hint.
        if (isResumed()) {
            changeVisible(isVisibleToUser && !isHidden() && parentVisible());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            changeVisible(!hidden && getUserVisibleHint() && parentVisible());
        }
    }

    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        // Checks only the direct parent. Fragments nested deeper get their state through the
        // cascade at the end of changeVisible.
        return parent == null || (parent.getUserVisibleHint() && !parent.isHidden());
    }

    private void changeVisible(boolean visible) {
        // With no view, nothing is recorded, so a later call can still deliver the change.
        // Example: onResume and then setUserVisibleHint(true) both compute true, and the hook runs
        // only once.
        if (getView() == null || visible == visibleToUser) {
            return;
        }
        visibleToUser = visible;
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else if (firstInvisible) {
            firstInvisible = false;
            onFirstUserInvisible();
        } else {
            onUserInvisible();
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            // A child that is not resumed is skipped; its own onResume computes its state later.
            if (child instanceof BaseLazyFragment && child.isResumed()) {
                ((BaseLazyFragment) child).changeVisible(visible && child.getUserVisibleHint() && !child.isHidden());
            }
        }
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onFirstUserInvisible() {
    }

    public void onUserInvisible() {
    }

    public void startRefresh(SwipeRefreshLayout swipeRefresh) {
        if (swipeRefresh != null) {
            swipeRefresh.post(() -> swipeRefresh.setRefreshing(true));
        }
    }

    public void stopRefresh(SwipeRefreshLayout swipeRefresh) {
        if (swipeRefresh != null) {
            swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
        }
    }
}
