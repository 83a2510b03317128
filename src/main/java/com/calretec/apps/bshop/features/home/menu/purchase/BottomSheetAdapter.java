/*
 * Lists the chosen purchase goods in a bottom sheet, one row per RowsBean with name, quantity and
 * cost price. Its minus and plus buttons report taps as child clicks.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseGoodsBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class BottomSheetAdapter extends BaseQuickAdapter<PurchaseGoodsBean.RowsBean, BaseViewHolder> {
    public BottomSheetAdapter() {
        super(R.layout.item_bootom_sheet, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseGoodsBean.RowsBean item) {
        helper.setText(R.id.sku_name,item.getSkuName());
        helper.setText(R.id.sku_qty, "" + item.getSalesCount());
        helper.setText(R.id.price, "￥ " + item.getCostPrice());

        // Registers both buttons, so taps reach the adapter's item-child click listener along with
        // the row position.
        helper.addOnClickListener(R.id.bottom_sub);
        helper.addOnClickListener(R.id.bottom_add);

    }
}
