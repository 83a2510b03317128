/*
 * Renders each allot detail row in item_goods_allot. Each row shows a picture loaded by Glide with
 * rounded corners, the name, spec, quantity and price texts, and a checkbox. Two adapter-wide
 * flags control the checkbox: showCheck sets its visibility and check sets its state. Both flags
 * apply to every row, but a change shows only on rows bound after it.
 */
package com.calretec.apps.bshop.features.home.menu.goods.allot;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.allot.AllotDetailBean;
import com.calretec.apps.bshop.utils.GlideRoundTransform;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class AllotGoodsAdapter extends BaseQuickAdapter<AllotDetailBean.RowsBean.DetailListBean, BaseViewHolder> {

    private boolean showCheck = false;
    private boolean check = false;

    public AllotGoodsAdapter() {
        // Passing null data starts the adapter empty until setNewData supplies rows.
        super(R.layout.item_goods_allot, null);
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllotDetailBean.RowsBean.DetailListBean item) {
        // Grey is shown while loading, on a load error and, through fallback, when the picture URL
        // is null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.color.colorGray)
                .transform(new GlideRoundTransform(mContext));
        Glide.with(mContext)
                .load(item.getSkuPic())
                .apply(options)
                .into((ImageView) helper.getView(R.id.sku_pic));
        helper.setText(R.id.title, item.getSkuName());
        // A null spec shows an empty text instead of the prefix followed by "null".
        helper.setText(R.id.spec, (item.getSkuSpec() == null ? "" : ("规格：" + item.getSkuSpec())));
        // Quantity and price are shown as returned, with a fixed prefix; a price of 12.5 becomes
        // "零售价：￥12.5".
        helper.setText(R.id.stoke, "库存：" + item.getQty());
        helper.setText(R.id.amount, "零售价：￥" + (item.getPrice()));
        // Clicks on the more view are reported to the adapter's child-click listener together with
        // the row position.
        helper.addOnClickListener(R.id.more);
        CheckBox select = helper.getView(R.id.remove);
        select.setVisibility(isShowCheck() ? View.VISIBLE : View.GONE);
        // Every row gets the same checked state; no per-item selection is stored.
        select.setChecked(isCheck());
    }
}
