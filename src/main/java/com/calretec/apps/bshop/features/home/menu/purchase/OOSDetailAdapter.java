/*
 * Binds each detail row to item_detail_oos, showing the store, employee name, quantity, expected
 * date and a remark link.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.purchase.OOSDetailBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class OOSDetailAdapter extends BaseQuickAdapter<OOSDetailBean.RowsBean, BaseViewHolder> {
    public OOSDetailAdapter() {
        super(R.layout.item_detail_oos, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, OOSDetailBean.RowsBean rowsBean) {
        holder.setText(R.id.store_name, rowsBean.getStoreName());
        holder.setText(R.id.name, rowsBean.getEmployeeName());
        holder.setText(R.id.oos_qty, "" + rowsBean.getQty());
        holder.setText(R.id.date, rowsBean.getExpectedDate());
        // Registers the remark view for child clicks, which OOSDetailActivity handles by showing
        // the remark in a dialog.
        holder.addOnClickListener(R.id.remark);

        TextView remark = holder.getView(R.id.remark);
        String text;
        // StringUtils.isSpace is true for null or whitespace-only text. Such rows get a
        // plain-colored, disabled remark view, so tapping it opens no dialog.
        if (StringUtils.isSpace(rowsBean.getRemark())) {
            text = "无";
            remark.setTextColor(mContext.getResources().getColor(R.color.colorText));
            remark.setEnabled(false);
        } else {
            text = "详情";
            remark.setTextColor(mContext.getResources().getColor(R.color.colorRemark));
            remark.setEnabled(true);
        }
        holder.setText(R.id.remark, text);
    }
}
