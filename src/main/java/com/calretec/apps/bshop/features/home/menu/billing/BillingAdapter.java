/*
 * List adapter that turns each billing row into an order item showing an avatar loaded with Glide,
 * the customer name, the mobile number, the pay status text and the total price.
 */
package com.calretec.apps.bshop.features.home.menu.billing;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.billing.BillingBean;
import com.calretec.apps.bshop.utils.GlideRoundTransform;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class BillingAdapter extends BaseQuickAdapter<BillingBean.RowsBean, BaseViewHolder> {
    public BillingAdapter() {
        super(R.layout.item_order, null);
    }

    /**
     * The avatar shows gray while loading, on error and when the URL is null, and is cached on
     * disk before passing through GlideRoundTransform.
     */
    @Override
    protected void convert(BaseViewHolder helper, BillingBean.RowsBean item) {
        //头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.color.colorGray)
                .transform(new GlideRoundTransform(mContext));
        Glide.with(mContext).load(item.getCrmHeadPic()).apply(options).into((ImageView) helper.getView(R.id.logo));
        helper.setText(R.id.order_title, item.getCrmName());
        helper.setText(R.id.order_type, item.getMobile());
        helper.setText(R.id.status, item.getPayStatusDesc());
        // The total is appended to a fixed label that carries the yuan sign.
        helper.setText(R.id.order_total, "合计: ¥" + item.getTotalPrice());
    }
}
