/*
 * Binds each article row of the home list. The text fields are set through the view holder's
 * chained setters, and the poster image loads asynchronously into the row's ImageView. A gray
 * color shows while the image loads and if it fails.
 */
package com.calretec.apps.bshop.features.home;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.HomeBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

/**
 * One article a row: poster, title, author and time.
 */
public class HomeAdapter extends BaseQuickAdapter<HomeBean.RowsBean, BaseViewHolder> {

    public HomeAdapter() {
        // The initial data is null, so rows come only from data supplied later.
        super(R.layout.item_article, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.RowsBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.author, item.getAuthor())
                .setText(R.id.time, TimeUtils.millis2String(item.getCreateTime()));
        Glide.with(mContext)
                .load(item.getPosters())
                .apply(new RequestOptions().placeholder(R.color.colorGray).error(R.color.colorGray))
                .into((ImageView) helper.getView(R.id.poster));
    }
}
