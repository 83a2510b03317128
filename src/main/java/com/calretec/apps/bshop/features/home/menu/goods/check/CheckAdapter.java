/*
 * Binds each CheckBean.RowsBean to an item_check row: receipt number, type and status text, and a
 * creation time formatted from epoch milliseconds.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import com.blankj.utilcode.util.TimeUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.check.CheckBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class CheckAdapter extends BaseQuickAdapter<CheckBean.RowsBean, BaseViewHolder> {
    public CheckAdapter() {
        // Starts with no data; CheckActivity supplies rows through setNewData and addData.
        super(R.layout.item_check, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean.RowsBean item) {
        helper.setText(R.id.check_no, item.getReceiptNo());
        helper.setText(R.id.check_type, item.getTypeDesc());
        helper.setText(R.id.check_status, item.getStatusDesc());
        helper.setText(R.id.check_time, TimeUtils.millis2String(item.getCreateTime()));
    }
}
