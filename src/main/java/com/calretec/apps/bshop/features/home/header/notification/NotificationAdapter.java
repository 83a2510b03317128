/*
 * Fills one item_notification row per notification, showing its category, its creation date as
 * yyyy-MM-dd, and its content. The adapter starts with no data, and NotificationActivity supplies
 * the rows.
 */
package com.calretec.apps.bshop.features.home.header.notification;

import com.blankj.utilcode.util.TimeUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.head.NotificationBean;

import java.text.SimpleDateFormat;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class NotificationAdapter extends BaseQuickAdapter<NotificationBean.RowsBean,BaseViewHolder> {
    public NotificationAdapter() {
        super(R.layout.item_notification, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, NotificationBean.RowsBean item) {
        holder.setText(R.id.type,item.getCategory());
        // getCreationDate is treated as epoch milliseconds and formatted in the device's default
        // time zone, and the time of day is dropped. Example: 86400000 gives 1970-01-02 in UTC.
        holder.setText(R.id.time,TimeUtils.millis2String(item.getCreationDate(),new SimpleDateFormat("yyyy-MM-dd")));
        holder.setText(R.id.msg_content,item.getContent());
    }
}
