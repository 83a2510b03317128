/*
 * Binds each CheckPersonBean to one item_check_person row, writing its name and level into the
 * row's two text views.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.check.CheckPersonBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class CheckPersonAdapter extends BaseQuickAdapter<CheckPersonBean, BaseViewHolder> {

    public CheckPersonAdapter() {
        // Data starts out null and is supplied later through setNewData by the activity.
        super(R.layout.item_check_person, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckPersonBean item) {
        // convert runs for each row as it is bound, so a reused row is overwritten with the new
        // item's text.
        helper.setText(R.id.check_name, item.getCheckName());
        helper.setText(R.id.check_level, item.getCheckLevel());
    }
}
