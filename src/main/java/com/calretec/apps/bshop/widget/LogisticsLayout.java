package com.calretec.apps.bshop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.calretec.apps.bshop.R;

/**
 * A row of a timeline: a dot at the left with the line through it. State 0 is the first row (no
 * line above the dot), 2 the last (no line below), 1 a row in between.
 */
public class LogisticsLayout extends LinearLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float unit;
    private int state = 1;

    public LogisticsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        unit = getResources().getDisplayMetrics().density;
        setPadding((int) (32 * unit), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = 16 * unit, y = 20 * unit;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorGray));
        paint.setStrokeWidth(unit);
        canvas.drawLine(x, state == 0 ? y : 0, x, state == 2 ? y : getHeight(), paint);
        paint.setColor(ContextCompat.getColor(getContext(), state == 0 ? R.color.colorPrimary : R.color.colorGray));
        canvas.drawCircle(x, y, 5 * unit, paint);
    }
}
