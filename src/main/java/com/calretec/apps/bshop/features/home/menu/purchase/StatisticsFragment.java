/*
 * Shows the statistics layout in a lazily loaded fragment and binds its one swipe-refresh view; it
 * loads no data and sets no refresh listener.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseLazyFragment;

public class StatisticsFragment extends BaseLazyFragment {
    View viewRoot;
    Unbinder unbinder;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    public static StatisticsFragment instance() {
        return new StatisticsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewRoot = inflater.inflate(R.layout.fragment_statistics, container, false);
        unbinder = ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void onDestroyView() {
        // The binder is set only in onCreateView, which must have run first. Unbinding clears
        // swipeRefresh.
        unbinder.unbind();
        super.onDestroyView();
    }
}
