/*
 * Renders each order line into an item_order_confirm row. Passing null to the superclass gives no
 * initial data, so the list stays empty until rows are set.
 */
package com.calretec.apps.bshop.features.home.header.scan.goods;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.order.OrderSearchBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

/**
 * One order line: name, quantity (salesCount) and line total (costPrice).
 */
public class OrderConfirmAdapter extends BaseQuickAdapter<OrderSearchBean.RowsBean, BaseViewHolder> {

    public OrderConfirmAdapter() {
        super(R.layout.item_order_confirm, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSearchBean.RowsBean item) {
        // Quantity and total get fixed prefixes. For example, salesCount 3 and costPrice 12.5 show
        // as x3 and ¥12.5.
        helper.setText(R.id.sku_name, item.getSkuName())
                .setText(R.id.count, "x" + item.getSalesCount())
                .setText(R.id.sku_price, "¥" + item.getCostPrice());
    }
}
