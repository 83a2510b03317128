/*
 * Draws each goods row with its photo, name and cost price, and a purchase button whose look
 * depends on the item's purchase flag. Clicks on that button are passed through the child click
 * listener to the host, which changes the flag and redraws the row; this adapter only renders the
 * state.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseGoodsBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class GoodsFilterGoodsAdapter extends BaseQuickAdapter<PurchaseGoodsBean.RowsBean, BaseViewHolder> {
    /**
     * Shared across rows: for a purchase value other than 0 or 1 the row keeps the drawable from
     * the previously drawn row and an empty label.
     */
    private Drawable drawable;
    public GoodsFilterGoodsAdapter() {
        super(R.layout.item_goods_filter_goods, null);
    }
    @Override
    protected void convert(BaseViewHolder helper, PurchaseGoodsBean.RowsBean item) {
        // The gray color shows while loading, on a failed load, and when the photo URL is null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存全尺寸
                .fallback(R.color.colorGray);
        Glide.with(mContext).load(item.getMainPhoto()).apply(options).into((ImageView) helper.getView(R.id.sku_pic));
        helper.setText(R.id.sku_name, item.getSkuName());
        helper.setText(R.id.cost_price, "成本价：\uffe5 " + item.getCostPrice());
        // Registering the button routes its clicks to the adapter's item child click listener
        // instead of the row click.
        helper.addOnClickListener(R.id.purchase);
        TextView purchase= helper.getView(R.id.purchase);
        String name="";
        switch (item.getPurchase()){
            case 0:
                drawable = mContext.getResources().getDrawable(R.drawable.btn_theme);
                purchase.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                name="采购";
                purchase.setEnabled(true);
                break;
            // A purchased row's button is disabled, so it cannot be tapped again while it shows
            // the bought state.
            case 1:
                drawable = mContext.getResources().getDrawable(R.drawable.btn_theme_solid);
                purchase.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                name ="已采购";
                purchase.setEnabled(false);
                break;
        }
        purchase.setBackgroundDrawable(drawable);
        purchase.setText(name);
        helper.addOnClickListener(R.id.purchase);
        helper.addOnClickListener(R.id.purchase);
    }

}
