/*
 * Binds each SupplierBean's supplier text into the item_content view of an item_content row
 * layout; the base adapter receives null as its initial data.
 */
package com.calretec.apps.bshop.data.home.menu.goods.goods_group;

import com.calretec.apps.bshop.R;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class SupplierAdapter extends BaseQuickAdapter<SupplierBean, BaseViewHolder> {

    public SupplierAdapter() {
        super(R.layout.item_content, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierBean item) {
        helper.setText(R.id.item_content, item.getSupplier());
    }
}
