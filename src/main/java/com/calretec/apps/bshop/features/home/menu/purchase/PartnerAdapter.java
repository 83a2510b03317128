/*
 * Binds each row of a PartnerBean list into the temp_item_supplier layout, showing the row's name
 * in the supplier text view; the adapter is created without a data list.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.purchase.PartnerBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class PartnerAdapter extends BaseQuickAdapter<PartnerBean.RowsBean, BaseViewHolder> {

    public PartnerAdapter() {
        super(R.layout.temp_item_supplier,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerBean.RowsBean item) {
        helper.setText(R.id.supplier,item.getName());
    }
}
