/*
 * Renders CheckExcBean items into the item_check_goods_exc layout, copying five string fields,
 * already formatted with their labels, into five TextViews.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.check.CheckExcBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class CheckExcAdapter extends BaseQuickAdapter<CheckExcBean,BaseViewHolder> {
    public CheckExcAdapter() {
        // A null initial list gives an empty adapter until setNewData is called.
        super(R.layout.item_check_goods_exc,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckExcBean item) {
        helper.setText(R.id.sku_name,item.getSkuName());
        helper.setText(R.id.sku_stoke,item.getSkuStoke());
        helper.setText(R.id.sku_check_stoke,item.getCheckSkuStoke());
        helper.setText(R.id.sku_diff,item.getSkuDiff());
        helper.setText(R.id.sku_condition,item.getSkuCondition());
    }
}
