/*
 * Fills each order-search row with a SKU's photo, name, code and stock count, showing the stock in
 * grey when it is positive and in red otherwise.
 */
package com.calretec.apps.bshop.features.home.menu.order;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.order.OrderSearchBean;
import com.calretec.apps.bshop.utils.GlideRoundTransform;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class OrderSearchAdapter extends BaseQuickAdapter<OrderSearchBean.RowsBean, BaseViewHolder> {

    public OrderSearchAdapter() {
        // Rows use the item_order_search layout; no initial list is passed, so data is supplied
        // later.
        super(R.layout.item_order_search, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSearchBean.RowsBean item) {
        // A grey colour shows while the photo loads, when loading fails and when the photo URL is
        // null; images are rounded and cached on disk in both original and transformed form.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.colorGray)
                .error(R.color.colorGray).diskCacheStrategy(DiskCacheStrategy.ALL).fallback(R.color.colorGray)
                .transform(new GlideRoundTransform(mContext));
        Glide.with(mContext).load(item.getMainPhoto()).apply(requestOptions)
                .into((ImageView) helper.getView(R.id.sku_pic));

        helper.setText(R.id.sku_name, item.getSkuName()).setText(R.id.sku_no, "货号：" + item.getSkuCode());

        // Zero and negative stock both take the red branch, e.g. inventory 0 shows "库存：0" in red.
        if (item.getInventory() > 0) {
            helper.setTextColor(R.id.sku_inv, mContext.getResources().getColor(R.color.colorGray));
        } else {
            helper.setTextColor(R.id.sku_inv, mContext.getResources().getColor(R.color.colorRed));
        }

        helper.setText(R.id.sku_inv, "库存：" + item.getInventory());
    }
}
