/*
 * Renders delivery receipt rows from DeliveryBean.RowsBean with item_child_delivery: a
 * Glide-loaded SKU picture, name, received quantity, deliverer and creation time. It keeps no
 * state of its own, and ChildDeliveryFragment supplies its rows through setNewData.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.purchase.DeliveryBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class ChildDeliveryAdapter extends BaseQuickAdapter<DeliveryBean.RowsBean, BaseViewHolder> {
    public ChildDeliveryAdapter() {
        super(R.layout.item_child_delivery, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryBean.RowsBean item) {
        // No transform is applied here, unlike the purchase list. Gray shows while loading, on
        // error and for a null picture URL.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.color.colorGray);
        Glide.with(mContext).load(item.getSkuPic()).apply(options).into((ImageView) helper.getView(R.id.sku_pic));
        helper.setText(R.id.title, item.getSkuName());
        // Both quantity views get the same received count, followed by a unit suffix.
        helper.setText(R.id.qty_small, item.getReceiptQty() + "件");
        helper.setText(R.id.qty_big, item.getReceiptQty() + "件");
        helper.setText(R.id.deliver_name, item.getDeliverName());
        // Formats the millisecond timestamp with the library's default date-time pattern.
        helper.setText(R.id.delivery_date, TimeUtils.millis2String(item.getCreateTime()));
    }
}
