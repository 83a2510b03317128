/*
 * Shows the goods lines of one bill in a list, one row per detail item, using the
 * item_goods_detail layout. The adapter starts with no data, and its owner fills it later.
 */
package com.calretec.apps.bshop.features.home.menu.billing;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.billing.BillingDetailBean;
import com.calretec.apps.bshop.utils.GlideRoundTransform;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class BillingDetailAdapter extends BaseQuickAdapter<BillingDetailBean.RowsBean.DetailsBean, BaseViewHolder> {
    public BillingDetailAdapter() {
        super(R.layout.item_goods_detail,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillingDetailBean.RowsBean.DetailsBean item) {
        // Gray fills the image while loading, on failure and when the photo address is null; the
        // fetched image is cached on disk and drawn with rounded corners.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.color.colorGray)
                .transform(new GlideRoundTransform(mContext));
        Glide.with(mContext).load(item.getMainPhoto()).apply(options).into((ImageView) helper.getView(R.id.sku_pic));

        helper.setText(R.id.sku_name,item.getSkuName());
        // The quantity is shown with an "X " prefix, so 3 becomes "X 3".
        helper.setText(R.id.sku_count,"X "+item.getQty());
        helper.setText(R.id.sku_price,item.getPrice()+"");

    }
}
