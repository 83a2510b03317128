/*
 * Renders each goods search result into an item_goods_search row, starting with no data.
 */
package com.calretec.apps.bshop.features.home.menu.goods;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.SearchBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

/**
 * Rows of a goods list: name, barcode and retail price.
 */
public class TempGoodsSearchAdapter extends BaseQuickAdapter<SearchBean.RowsBean, BaseViewHolder> {

    public TempGoodsSearchAdapter() {
        super(R.layout.item_goods_search, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.RowsBean item) {
        helper.setText(R.id.sku_name, item.getSkuName());
        // Barcode and price get fixed Chinese labels, and the price uses a full-width yen sign, so
        // a price of 3.5 shows as 零售价：￥3.5.
        helper.setText(R.id.barcode, "条码：" + item.getSkuCode());
        helper.setText(R.id.price, "零售价：￥" + item.getPrice());
    }
}
