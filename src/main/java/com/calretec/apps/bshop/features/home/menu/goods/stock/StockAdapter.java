/*
 * Renders each stock row in the item_cost layout as a cost-price line plus a formatted creation
 * time.
 */
package com.calretec.apps.bshop.features.home.menu.goods.stock;

import com.blankj.utilcode.util.TimeUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.stock.StockBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class StockAdapter extends BaseQuickAdapter<StockBean.RowsBean, BaseViewHolder> {

  public StockAdapter() {
    super(R.layout.item_cost, null);
  }

  @Override
  protected void convert(BaseViewHolder holder, StockBean.RowsBean item) {
    holder.setText(R.id.price, "成本价：" + item.getPrice());
    // The creation time is read as epoch milliseconds and formatted by TimeUtils with its default
    // pattern.
    holder.setText(R.id.time, TimeUtils.millis2String(item.getCreateTime()));
  }
}
