/*
 * Fills a list of transfer rows, one temp_item_supplier item per row, showing only each row's name
 * in the supplier text view.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.purchase.TransferBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class TransferAdapter extends BaseQuickAdapter<TransferBean.RowsBean, BaseViewHolder> {

    public TransferAdapter() {
        // Passing null as data starts the adapter with no rows; rows are given to it later.
        super(R.layout.temp_item_supplier, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferBean.RowsBean item) {
        helper.setText(R.id.supplier, item.getName());
    }
}
