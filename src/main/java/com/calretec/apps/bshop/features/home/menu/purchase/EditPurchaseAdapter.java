/*
 * Fills one item_purchase_goods_add row for each PurchaseGoodsBean.RowsBean: it loads the photo
 * with Glide and writes count, price, name, code and cost as text. It also registers four child
 * view ids so that a child-click listener set by the owner receives taps on them.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseGoodsBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class EditPurchaseAdapter extends BaseQuickAdapter<PurchaseGoodsBean.RowsBean, BaseViewHolder> {

    public EditPurchaseAdapter() {
        // No list is passed at construction. Rows must be supplied later through the base adapter.
        super(R.layout.item_purchase_goods_add, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseGoodsBean.RowsBean item) {
        // Gray is used for the placeholder, the error and the fallback (a null photo URL), so a
        // missing or failed image shows as a gray block. DiskCacheStrategy.ALL keeps images in the
        // disk cache for reuse.
        RequestOptions options = new RequestOptions().placeholder(R.color.colorGray).
                error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.color.colorGray);
        Glide.with(mContext).load(item.getMainPhoto()).apply(options).into((ImageView) helper.getView(R.id.sku_pic));
        // Appending an empty string turns the number into text before it is handed to setText.
        helper.setText(R.id.count, item.getSalesCount() + "");
        helper.setText(R.id.price, item.getPrice() + "");
        helper.setText(R.id.sku_name, item.getSkuName());
        helper.setText(R.id.sku_no, "货号：" + item.getSkuCode());
        helper.setText(R.id.cost_price, "成本：￥" + item.getCostPrice());
        //子控件的单点触发
        helper.addOnClickListener(R.id.edit);
        // The position and view id reach the child-click listener, which must branch on these ids.
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.left_red);
        helper.addOnClickListener(R.id.right_red);

    }
}
