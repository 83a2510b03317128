/*
 * Inflates the goods data layout and binds its views with ButterKnife, keeping the returned binder
 * until the view is destroyed. It has no data loading of its own; the first-visible hook only
 * defers to the base lazy fragment.
 */
package com.calretec.apps.bshop.features.data.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseLazyFragment;

public class DataGoodsFragment extends BaseLazyFragment {

    Unbinder unbinder;

    public static DataGoodsFragment instance() {
        return new DataGoodsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data_goods, container, false);
        // The binder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This must run after onCreateView has set the binder; otherwise it would fail on a null
        // field.
        unbinder.unbind();
    }
}
