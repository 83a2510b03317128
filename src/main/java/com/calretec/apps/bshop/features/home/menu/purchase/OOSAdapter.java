/*
 * Draws one out-of-stock row: rounded photo, a checkbox bound to the item's check flag, name,
 * brand, class, and order, stock, shortage and in-transit quantities. Clicks on the checkbox and
 * on the purchase button go to the host through the child click listener, so the host changes the
 * check flag and redraws the row.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.purchase.OOSBean;
import com.calretec.apps.bshop.utils.GlideRoundTransform;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class OOSAdapter extends BaseQuickAdapter<OOSBean.RowsBean, BaseViewHolder> {

    public OOSAdapter() {
        super(R.layout.item_oos, null);
    }
    @Override
    protected void convert(BaseViewHolder helper, OOSBean.RowsBean item) {
        // GlideRoundTransform rounds the photo after loading; the gray placeholder also covers
        // errors and null URLs.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存全尺寸
                .fallback(R.color.colorGray).transform(new GlideRoundTransform(mContext));
        Glide.with(mContext).load(item.getMainPhoto()).apply(options).into((ImageView) helper.getView(R.id.sku_pic));
        // The checkbox shows the stored flag on every bind, so a recycled row cannot keep another
        // item's state.
        helper.setChecked(R.id.cb,item.isCheck());
        helper.setText(R.id.sku_name,item.getSkuName());
        helper.setText(R.id.brand, "品牌：" + item.getBarnd());
        helper.setText(R.id.type, "分类：" + item.getClassName());
        helper.setText(R.id.qty, "订单数量：" + item.getOrderQty());
        helper.setText(R.id.stock, "库存：" + item.getInvQty());
        helper.setText(R.id.oos, "缺货：" + item.getQty());
        helper.setText(R.id.delivering, "在途：" + item.getTmsQty());
        // Both registrations route taps to the host instead of changing item state here.
        helper.addOnClickListener(R.id.cb);
        helper.addOnClickListener(R.id.purchase);
    }
}
