package com.calretec.apps.bshop.features.home.menu.goods.goods_group;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.goods_group.GGBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

/**
 * Rows of the goods group list. In batch mode each row shows its checkbox (remove); more opens the row menu.
 */
public class GGAdapter extends BaseQuickAdapter<GGBean.RowsBean, BaseViewHolder> {

    private boolean showCheckBox;
    private boolean check;

    public GGAdapter() {
        super(R.layout.item_goods_group, null);
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    protected void convert(BaseViewHolder helper, GGBean.RowsBean item) {
        helper.setText(R.id.sku_name, item.getSkuName())
                .setText(R.id.sku_code, item.getSkuCode())
                .setText(R.id.price, "￥" + item.getPrice())
                .setVisible(R.id.remove, showCheckBox)
                .setChecked(R.id.remove, check)
                .addOnClickListener(R.id.more, R.id.remove);
    }
}
