/*
 * Renders each membership level as one row of the item_vip_card layout, showing only its level
 * text.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods_group;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.goods_group.VipLevelBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class VipLevelAdapter extends BaseQuickAdapter<VipLevelBean, BaseViewHolder> {

    public VipLevelAdapter() {
        // Starts with no data; the rows arrive later through setNewData.
        super(R.layout.item_vip_card, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VipLevelBean vipLevelBean) {
        baseViewHolder.setText(R.id.vip_level, vipLevelBean.getLevel());
    }
}
