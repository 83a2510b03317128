/*
 * List adapter that draws each filter option as a text chip showing the option's name, with colors
 * and background chosen by its selected flag.
 */
package com.calretec.apps.bshop.features.home.menu.billing;

import android.widget.TextView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.billing.FilterBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class BillFilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    public BillFilterAdapter() {
        // Starts with no data; rows arrive later through the adapter's data methods.
        super(R.layout.item_filter, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        TextView tvFilter = helper.getView(R.id.filter);
        tvFilter.setText(item.getName());
        // Both branches set the text color and the background, because a recycled view would
        // otherwise keep the previous row's look.
        if (item.isSelect()) {
            tvFilter.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tvFilter.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_btn_solid));
        } else {
            tvFilter.setTextColor(mContext.getResources().getColor(R.color.colorLightBlack));
            tvFilter.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tag_select));
        }
    }
}
