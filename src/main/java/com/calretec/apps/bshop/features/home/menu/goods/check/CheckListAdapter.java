/*
 * Renders each CheckDetailListBean.RowsBean into the item_check_goods layout. It loads the SKU
 * picture with Glide into sku_pic and sets the name, barcode and spec texts, each of the last two
 * with a fixed label prefix.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.check.CheckDetailListBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class CheckListAdapter extends BaseQuickAdapter<CheckDetailListBean.RowsBean, BaseViewHolder> {
    public CheckListAdapter() {
        super(R.layout.item_check_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckDetailListBean.RowsBean item) {
        // Gray shows while loading, on a failed load, and as the fallback when the picture URL is
        // null; ALL caches both the original and the transformed image on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.color.colorGray);

        ImageView skuPicture = helper.getView(R.id.sku_pic);
        Glide.with(mContext)
                .load(item.getSkuPic())
                .apply(options)
                .into(skuPicture);
        helper.setText(R.id.sku_name, item.getSkuName());
        // Concatenation turns a null barcode into the text null after the prefix.
        helper.setText(R.id.sku_no, "条码" + item.getBarcode());
        helper.setText(R.id.sku_spec, "规格：" + item.getSkuSpec());

    }
}
