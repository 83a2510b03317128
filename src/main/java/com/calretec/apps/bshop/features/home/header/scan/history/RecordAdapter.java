/*
 * Renders each sale record into an item_record row. The data list starts empty and is filled later
 * by setNewData or addData.
 */
package com.calretec.apps.bshop.features.home.header.scan.history;

import com.blankj.utilcode.util.TimeUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.head.RecordBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

/**
 * One sale: order number, pay status, time and amount.
 */
public class RecordAdapter extends BaseQuickAdapter<RecordBean.RowsBean, BaseViewHolder> {

    public RecordAdapter() {
        super(R.layout.item_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean.RowsBean item) {
        // createTime is read as epoch milliseconds and formatted in TimeUtils' default pattern.
        // The total gets a ¥ prefix, so 8.5 shows as ¥8.5.
        helper.setText(R.id.order_no, item.getOrderNo())
                .setText(R.id.pay_status, item.getPayStatusDesc())
                .setText(R.id.time, TimeUtils.millis2String(item.getCreateTime()))
                .setText(R.id.amount, "¥" + item.getTotalPrice());
    }
}
