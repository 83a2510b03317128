/*
 * Renders payment records from ChildFinanceBean.RowsBean with item_finance: record number, amount
 * due, amount paid, pay type, remark and payment date, each after a fixed label. It has no state
 * and no click handling.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import com.blankj.utilcode.util.TimeUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.purchase.ChildFinanceBean;

import java.text.SimpleDateFormat;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class ChildFinanceAdapter extends BaseQuickAdapter<ChildFinanceBean.RowsBean,BaseViewHolder> {
    public ChildFinanceAdapter() {
        super(R.layout.item_finance,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildFinanceBean.RowsBean item) {
        helper.setText(R.id.record_no, "记录号：" + item.getRecordNo());
        helper.setText(R.id.pay_amount, "应付金额：￥" + item.getPayAmount());
        helper.setText(R.id.payed, "已付金额：￥" + item.getAmount());
        helper.setText(R.id.pay_type, "付款方式：" + item.getPayType());
        // A null remark shows the bare label rather than the label followed by the text "null".
        helper.setText(R.id.remark, item.getRemark() == null ? "备注：" : "备注：" + item.getRemark());
        // Only the date part is shown here, in the yyyy-MM-dd pattern.
        helper.setText(R.id.date, "付款时间：" + TimeUtils.millis2String(item.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd")));
    }
}
