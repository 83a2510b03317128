package com.calretec.apps.bshop.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The list divider: a line between rows, orientation as in DividerItemDecoration (1 = vertical list).
 */
public class ItemDecorationEx extends DividerItemDecoration {

    public ItemDecorationEx(Context context, int orientation) {
        super(context, orientation);
    }
}
