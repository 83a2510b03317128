/*
 * Shows each cost row as a list item: the price after a label, and the creation time formatted as
 * a date string. The adapter starts with no data.
 */
package com.calretec.apps.bshop.features.home.menu.goods.cost;

import com.blankj.utilcode.util.TimeUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.cost.CostBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class CostAdapter extends BaseQuickAdapter<CostBean.RowsBean, BaseViewHolder> {

  public CostAdapter() {
    super(R.layout.item_cost, null);
  }

  @Override
  protected void convert(BaseViewHolder holder, CostBean.RowsBean item) {
    holder.setText(R.id.price, "成本价：" + item.getPrice());
    // createTime is read as epoch milliseconds and formatted in TimeUtils' default pattern.
    holder.setText(R.id.time, TimeUtils.millis2String(item.getCreateTime()));
  }
}
