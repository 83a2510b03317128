/*
 * Shows one purchase-goods row per PurchaseGoodsBean.RowsBean using item_purchase_goods_add. Each
 * row gets a Glide-loaded main photo, count, price, name, code and cost texts, and four child
 * views that report taps. The list starts empty and is filled through the base adapter.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseGoodsBean;
import com.calretec.apps.bshop.utils.GlideRoundTransform;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class AddPurchaseAdapter extends BaseQuickAdapter<PurchaseGoodsBean.RowsBean, BaseViewHolder> {
    public AddPurchaseAdapter() {
        super(R.layout.item_purchase_goods_add, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseGoodsBean.RowsBean item) {
        // Gray shows while loading, when the load fails and when the photo URL is null.
        // GlideRoundTransform is applied to every loaded image.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.color.colorGray)
                .transform(new GlideRoundTransform(mContext));
        Glide.with(mContext).load(item.getMainPhoto()).apply(requestOptions).into((ImageView) helper.getView(R.id.sku_pic));
        // The empty-string prefix turns each value into text, so a number is never passed to the
        // overload that takes a string-resource id.
        helper.setText(R.id.count, "" + item.getSalesCount());
        helper.setText(R.id.price, "" + item.getPrice());
        helper.setText(R.id.sku_name, item.getSkuName());
        helper.setText(R.id.sku_no, "货号：" + item.getSkuCode());
        helper.setText(R.id.cost_price, "成本：￥" + item.getCostPrice());

        // Taps on these four views go to the adapter's item-child click listener, with the row
        // position.
        helper.addOnClickListener(R.id.edit);
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.left_red);
        helper.addOnClickListener(R.id.right_red);
    }
}
