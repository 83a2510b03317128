/*
 * Fills each row of the store sales ranking with a rank number, a rounded logo image, the store
 * name and the sales amount, using the item_rank layout. Rows arrive from DOSSFragment through
 * setNewData and addData.
 */
package com.calretec.apps.bshop.features.data.overview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.data.SSBean;
import com.calretec.apps.bshop.utils.GlideRoundTransform;

import java.math.BigDecimal;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

/**
 * 门店排行adapter
 */

public class DOSSAdapter extends BaseQuickAdapter<SSBean.RowsBean, BaseViewHolder> {

    /**
     * Starts with no data until DOSSFragment supplies rows.
     */
    public DOSSAdapter() {
        super(R.layout.item_rank, null);
    }

    /**
     * The rank is the row's layout position plus four, because DOSSFragment drops the first three
     * rows of page one. Position 0 shows 4, and position 6 shows 10.
     */
    @Override
    protected void convert(BaseViewHolder helper, SSBean.RowsBean item) {
        // 前三名不在列表中，名次从4开始
        helper.setText(R.id.rank, "" + (helper.getLayoutPosition() + 4));
        // Uses a gray color for the placeholder, error and fallback images, applies a rounded
        // transform, and caches all versions on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.color.colorGray)
                .transform(new GlideRoundTransform(mContext));
        Glide.with(mContext)
                .load("")
                .apply(options)
                .into((ImageView) helper.getView(R.id.logo));
        helper.setText(R.id.name, item.getStoreName());
        // The amount is turned into a string through String.valueOf and BigDecimal before it is
        // shown.
        helper.setText(R.id.amount, new BigDecimal(String.valueOf(item.getAmount())).toString());
        helper.setText(R.id.tv_unit, "销售额(元)");
    }
}
