/*
 * Binds each CheckShopBean to an item_content row by writing the shop name into its one text view.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.check.CheckShopBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class CheckShopAdapter extends BaseQuickAdapter<CheckShopBean, BaseViewHolder> {

    public CheckShopAdapter() {
        // Starts without data; the activity supplies the list later through setNewData.
        super(R.layout.item_content, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckShopBean item) {
        // Called for every bound row, so a recycled row always shows the current item's name.
        helper.setText(R.id.item_content, item.getCheckShopName());
    }
}
