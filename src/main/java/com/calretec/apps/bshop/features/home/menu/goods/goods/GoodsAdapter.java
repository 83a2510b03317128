/*
 * Binds each GoodsBean to a goods list row and registers the more button as a child click,
 * reported to the adapter's item-child listener. Two adapter-wide flags govern the checkbox:
 * showCheck decides whether it is visible and check decides its state, identically for every row.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.goods.GoodsBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

/**
 * Goods rows: title, spec, stock and price, a checkbox shown in batch mode and a more button.
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * Both flags apply to all rows on their next bind. The setters do not refresh the list, so
     * callers must notify the adapter for the change to show.
     */
    private boolean showCheck;
    private boolean check;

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
        // The price is formatted with two decimals in the default locale, so 3.5 shows as ￥3.50,
        // while stock is shown after a label.
        helper.setText(R.id.goods_title, item.getTitle())
                .setText(R.id.spec, item.getSpec())
                .setText(R.id.stoke, "库存：" + item.getStoke())
                .setText(R.id.price, "￥" + String.format("%.2f", item.getPrice()))
                .setVisible(R.id.check, showCheck)
                .setChecked(R.id.check, check)
                .addOnClickListener(R.id.more);
    }
}
