/*
 * Binds one row of the employee-sales ranking from an ESBean.RowsBean into the item_rank layout.
 * It shows the rank number, a rounded Glide image with gray placeholders, the employee name, the
 * sales amount and a fixed unit label.
 */
package com.calretec.apps.bshop.features.data.overview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.data.ESBean;
import com.calretec.apps.bshop.utils.GlideRoundTransform;

import java.math.BigDecimal;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class DOESAdapter extends BaseQuickAdapter<ESBean.RowsBean, BaseViewHolder> {

    public DOESAdapter() {
        super(R.layout.item_rank,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ESBean.RowsBean item) {
        // Rows in this list follow the top three ranks, so layout position 0 is shown as rank 4 (0
        // + 3 + 1).
        int position = helper.getLayoutPosition() + 3;
        helper.setText(R.id.rank, String.valueOf(position+1));

        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.color.colorGray)
                .transform(new GlideRoundTransform(mContext));

        // The gray placeholder, error and fallback colours cover the image slot when nothing
        // loads.
        Glide.with(mContext)
                .load("")
                .apply(options)
                .into((ImageView) helper.getView(R.id.logo));
        helper.setText(R.id.name, item.getEmpName());

        helper.setText(R.id.amount, new BigDecimal(String.valueOf(item.getAmount())).toString());
        // The unit label means "sales (yuan)".
        helper.setText(R.id.tv_unit, "销售额(元)");
    }
}
