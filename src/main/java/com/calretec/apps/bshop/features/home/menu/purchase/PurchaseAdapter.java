/*
 * Fills one row of the purchase order list from a PurchaseBean.RowsBean. Text views show the
 * record number, supplier, warehouse, mobile, counts, amount and formatted creation time, and an
 * image view gets a badge chosen by the row's status code.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class PurchaseAdapter extends BaseQuickAdapter<PurchaseBean.RowsBean, BaseViewHolder> {

    /**
     * Uses the item_purchase row layout and starts with no data; rows are supplied later through
     * the base adapter.
     */
    public PurchaseAdapter() {
        super(R.layout.item_purchase, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseBean.RowsBean item) {

        // Numbers become text by concatenation with "", so a total amount of 12.5 shows as "12.5",
        // with no fixed number of decimals.
        helper.setText(R.id.po_no, item.getRecordNo())
                .setText(R.id.publish, item.getSupplierName())
                .setText(R.id.warehouse, item.getDeliverWarehouseName())
                .setText(R.id.mobile, item.getDeliverMobile())
                .setText(R.id.goods_count, "" + item.getTotalCount())
                .setText(R.id.total_count, "" + item.getTotalQty())
                .setText(R.id.total_amount, "" + item.getTotalAmount())
                .setText(R.id.po_date, TimeUtils.millis2String(item.getCreateTime()));
        // Only the six listed status codes set a background. Any other code leaves the view with
        // the last badge that was set on it.
        ImageView imageView = helper.getView(R.id.po_status);

        // Status badge by order status code
        switch (item.getStatus()) {
            case 1:
                imageView.setBackgroundResource(R.mipmap.ic_commited);
                break;
            case 15:
                imageView.setBackgroundResource(R.mipmap.ic_undelivry);
                break;
            case 19:
                imageView.setBackgroundResource(R.mipmap.ic_invalid);
                break;
            case 77:
                imageView.setBackgroundResource(R.mipmap.ic_delivering);
                break;
            case 88:
                imageView.setBackgroundResource(R.mipmap.ic_deliveried);
                break;
            case 99:
                imageView.setBackgroundResource(R.mipmap.ic_finished);
                break;
        }
    }
}
