/*
 * Renders stock-transfer records into item_allot rows. The list stays empty until data is set.
 */
package com.calretec.apps.bshop.features.home.menu.goods.allot;

import com.blankj.utilcode.util.TimeUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.allot.AllotBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

/**
 * Rows of the transfer list: record number, status, the two warehouses and the creation time.
 */
public class AllotAdapter extends BaseQuickAdapter<AllotBean.RowsBean, BaseViewHolder> {

    public AllotAdapter() {
        super(R.layout.item_allot, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllotBean.RowsBean item) {
        helper.setText(R.id.record_no, item.getRecordNo());
        helper.setText(R.id.sign_status, item.getStatusDesc());
        // The route reads source then destination, so warehouses A and B show as "A -> B". A null
        // name prints as "null".
        helper.setText(R.id.allot_from_to, item.getFromWarehouseName() + " -> " + item.getToWarehouseName());
        // createTime is read as epoch milliseconds and shown in TimeUtils' default pattern.
        helper.setText(R.id.create_time, TimeUtils.millis2String(item.getCreateTime()));
    }
}
