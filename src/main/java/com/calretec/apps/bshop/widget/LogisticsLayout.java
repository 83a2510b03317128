package com.calretec.apps.bshop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.calretec.apps.bshop.R;

/**
 * A row of a timeline: its children stand to the right of a line with a dot in the left padding.
 * State 0 is the first node (the line starts at its dot, drawn highlighted), 1 a middle node and
 * 2 the last node (the line ends at its dot).
 */
public class LogisticsLayout extends LinearLayout {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = 1;

    public LogisticsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        linePaint.setColor(ContextCompat.getColor(context, R.color.colorGray));
        linePaint.setStrokeWidth(ConvertUtils.dp2px(1));
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getPaddingLeft() / 2f;
        float dotY = getPaddingTop() + ConvertUtils.dp2px(8);
        float top = state == 0 ? dotY : 0;
        float bottom = state == 2 ? dotY : getHeight();
        canvas.drawLine(x, top, x, bottom, linePaint);
        dotPaint.setColor(ContextCompat.getColor(getContext(), state == 0 ? R.color.colorPrimary : R.color.colorGray));
        canvas.drawCircle(x, dotY, ConvertUtils.dp2px(state == 0 ? 6 : 5), dotPaint);
    }
}
