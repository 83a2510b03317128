/*
 * Fills one list row per purchase detail line with a picture loaded by Glide, the item name,
 * quantity, unit cost, line amount and a status icon. The adapter starts with no data;
 * ChildPurchaseFragment fills it later through setNewData.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseDetailBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class ChildPurchaseAdapter extends BaseQuickAdapter<PurchaseDetailBean.RowsBean.DetailVoListBean, BaseViewHolder> {

    public ChildPurchaseAdapter() {
        super(R.layout.item_child_purchase, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseDetailBean.RowsBean.DetailVoListBean item) {
        // Gray shows while the picture loads, when loading fails, and when the picture URL is
        // null; every size of the result is kept in the disk cache.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.color.colorGray);
        Glide.with(mContext)
                .load(item.getSkuPic())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.sku_pic));
        helper.setText(R.id.title, item.getSkuName());
        // The quantity gets the suffix 件, so 3 becomes "3件"; the same text also goes to qty_big
        // below.
        helper.setText(R.id.qty_small, item.getQty() + "件");
        // Concatenating with "" turns the price into Java's default text form for its type, with
        // no formatting applied.
        helper.setText(R.id.cost_price, (item.getCostPrice() + ""));
        helper.setText(R.id.total_price, (item.getAmount() + ""));

        helper.setText(R.id.qty_big, item.getQty() + "件");
        helper.setText(R.id.title, item.getSkuName());
        ImageView status = helper.getView(R.id.status);
        // Only status codes 0, 19, 77 and 99 choose an icon; any other code sets no background
        // here.
        switch (item.getStatus()) {
            case 0:
                status.setBackgroundResource(R.mipmap.ic_un_sign);
                break;
            case 19:
                status.setBackgroundResource(R.mipmap.ic_invalid);
                break;
            case 77:
                status.setBackgroundResource(R.mipmap.ic_harf_sign);
                break;
            case 99:
                status.setBackgroundResource(R.mipmap.ic_all_sign);
                break;
            default: break;
        }
    }
}
