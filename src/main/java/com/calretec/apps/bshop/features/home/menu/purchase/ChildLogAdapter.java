/*
 * Renders a logistics timeline from LogBean.RowsBean. Each row sets its LogisticsLayout state by
 * position and shows the title, operator and creation time. Unlike the other adapters, this one
 * takes its layout and initial list from the caller and keeps that list to find the last position.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.purchase.LogBean;
import com.calretec.apps.bshop.widget.LogisticsLayout;

import java.util.List;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class ChildLogAdapter extends BaseQuickAdapter<LogBean.RowsBean, BaseViewHolder> {

    private List<LogBean.RowsBean> data;

    public ChildLogAdapter(int layoutResId, @Nullable List<LogBean.RowsBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogBean.RowsBean item) {
        LogisticsLayout root = helper.getView(R.id.root);
        // first entry uses state 0, last entry state 2
        if (helper.getLayoutPosition() == 0) root.setState(0);
        // For a list of three, row 0 gets state 0 and row 2 gets state 2. With a single row both
        // checks pass, and state 2 wins because it is set second.
        if (helper.getLayoutPosition() == data.size() - 1) root.setState(2);
        helper.setText(R.id.desc, item.getTitle());
        helper.setText(R.id.name, "操作人：" + item.getCreator());
        helper.setText(R.id.time, TimeUtils.millis2String(item.getCreateTime()));
    }
}
