/*
 * Renders each child class as a text row, with a white background for the item whose select flag
 * is set and the window background color for the rest, so the highlight follows flags that the
 * caller sets on the items.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.widget.TextView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.purchase.GoodsFilterBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class GoodsFilterClassAdapter extends BaseQuickAdapter<GoodsFilterBean.RowsBean.ChildsBean, BaseViewHolder> {
    public GoodsFilterClassAdapter() {
        // Starts with no data; rows appear once setNewData is called.
        super(R.layout.item_goods_class, null);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsFilterBean.RowsBean.ChildsBean item) {
        helper.setText(R.id.goods_class,item.getName());
        TextView goods_class= helper.getView(R.id.goods_class);
        if (item.isSelect()){
            goods_class.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }else {
            goods_class.setBackgroundColor(mContext.getResources().getColor(R.color.windowBackground));
        }
    }
}
