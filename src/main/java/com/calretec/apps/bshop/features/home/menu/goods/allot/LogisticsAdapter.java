/*
 * Renders a vertical timeline of logistics steps from LogisticsBean rows, one
 * R.layout.item_logistics row per entry. The view type comes only from the row position: position
 * 0 is the top entry and every other position is a normal entry. convert then styles the row by
 * that type, so whichever entry is supplied first is drawn as the current step.
 */
package com.calretec.apps.bshop.features.home.menu.goods.allot;

import android.widget.TextView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.allot.LogisticsBean;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean, BaseViewHolder> {

    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;

    public LogisticsAdapter() {
        super(R.layout.item_logistics, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean item) {
        // The top row hides the connector line above its dot, since nothing comes before it, and
        // gets its own text color and the first-dot drawable.
        if (getItemViewType(helper.getLayoutPosition()) == TYPE_TOP) {
            helper.setVisible(R.id.tvTopLine, false);
            helper.setText(R.id.tvAcceptTime, item.getAcceptTime());
            helper.setTextColor(R.id.tvAcceptTime, 0xff555555);
            helper.setText(R.id.tvAcceptStation, item.getAcceptStation());
            helper.setTextColor(R.id.tvAcceptStation, 0xff555555);
            TextView textView = helper.getView(R.id.tvDot);
            textView.setBackgroundResource(R.drawable.timeline_dot_first);
        } else if (getItemViewType(helper.getLayoutPosition()) == TYPE_NORMAL) {
            // Later rows set the upper connector visible explicitly, because a recycled view may
            // arrive from the top row with it hidden.
            helper.setVisible(R.id.tvTopLine, true);
            helper.setText(R.id.tvAcceptTime, item.getAcceptTime());
            helper.setTextColor(R.id.tvAcceptTime, 0xff999999);
            helper.setText(R.id.tvAcceptStation, item.getAcceptStation());
            helper.setTextColor(R.id.tvAcceptStation, 0xff999999);
            TextView textView = helper.getView(R.id.tvDot);
            textView.setBackgroundResource(R.drawable.timeline_dot_normal);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: rows 0, 1 and 2 give TYPE_TOP, TYPE_NORMAL and TYPE_NORMAL.
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_NORMAL;
        }
    }
}
