package com.calretec.apps.bshop.features.home.menu.purchase;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.order.PayTypeBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

/**
 * Each pay type row shows only its name, in the supplier row layout.
 */
public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean.RowsBean, BaseViewHolder> {

    public PayTypeAdapter() {
        super(R.layout.temp_item_supplier, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeBean.RowsBean item) {
        helper.setText(R.id.supplier, item.getName());
    }
}
