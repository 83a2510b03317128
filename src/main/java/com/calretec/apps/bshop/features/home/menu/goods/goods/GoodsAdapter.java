package com.calretec.apps.bshop.features.home.menu.goods.goods;

import android.view.View;
import android.widget.CheckBox;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.goods.GoodsBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

/**
 * Rows of a goods list. Check-box visibility and checked state come from two adapter-wide flags.
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private boolean showCheck = false;
    private boolean check = false;

    public GoodsAdapter() {
        super(R.layout.item_goods, null);
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.spec, "规格：" + item.getSpec());
        helper.setText(R.id.stoke, "库存：" + item.getStoke());
        helper.setText(R.id.amount, "零售价：￥" + item.getPrice());
        helper.addOnClickListener(R.id.more);
        CheckBox select = helper.getView(R.id.remove);
        select.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        select.setChecked(check);
    }
}
