/*
 * Shows one line per shop using the platform's simple list row, whose single TextView text1
 * receives the shop name. The initial data is null and is supplied later.
 */
package com.calretec.apps.bshop.features.home.header.location;

import com.calretec.apps.bshop.data.home.head.LocationBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

/**
 * One shop a row: its name.
 */
public class LocationAdapter extends BaseQuickAdapter<LocationBean.RowsBean, BaseViewHolder> {

    public LocationAdapter() {
        super(android.R.layout.simple_list_item_1, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean.RowsBean item) {
        helper.setText(android.R.id.text1, item.getName());
    }
}
