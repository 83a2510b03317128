/*
 * Binds each ClassesBean's name into a single text row; the goods-group screen uses it for the
 * fixed channel options in its filter popup.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods_group;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.goods_group.ClassesBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class ClassesAdapter extends BaseQuickAdapter<ClassesBean, BaseViewHolder> {

    public ClassesAdapter(){
        // Passes no initial list, so the rows are supplied later through setNewData.
        super(R.layout.item_content,null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassesBean classesBean) {
        baseViewHolder.setText(R.id.item_content, classesBean.getName());
    }
}
