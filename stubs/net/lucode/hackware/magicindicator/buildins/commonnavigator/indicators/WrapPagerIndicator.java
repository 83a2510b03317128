// Stand-in for MagicIndicator's wrap indicator: a filled round rect behind the selected title's text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float padH, padV;

    public WrapPagerIndicator(Context context) {
        super(context);
        // The 10dp and 6dp paddings are fixed; the library's setters for paddings and corner
        // radius are absent here.
        float density = context.getResources().getDisplayMetrics().density;
        padH = 10 * density;
        padV = 6 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setFillColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void onPositionChanged(List<View> titles, int position, float positionOffset) {
        if (titles.isEmpty()) {
            rect.setEmpty();
        } else {
            RectF current = wrap(titles.get(Math.max(0, Math.min(position, titles.size() - 1))));
            RectF next = wrap(titles.get(Math.max(0, Math.min(position + 1, titles.size() - 1))));
            rect.set(current.left + (next.left - current.left) * positionOffset, current.top + (next.top - current.top) * positionOffset,
                    current.right + (next.right - current.right) * positionOffset, current.bottom + (next.bottom - current.bottom) * positionOffset);
        }
        invalidate();
    }

    /** The title's text box plus padding, or the whole title if it is not a TextView. */
    private RectF wrap(View title) {
        if (!(title instanceof TextView)) return new RectF(title.getLeft(), title.getTop(), title.getRight(), title.getBottom());
        TextView text = (TextView) title;
        Paint.FontMetrics fm = text.getPaint().getFontMetrics();
        float halfW = Math.min(text.getPaint().measureText(text.getText().toString()) / 2 + padH, text.getWidth() / 2f);
        float halfH = Math.min((fm.descent - fm.ascent) / 2 + padV, text.getHeight() / 2f);
        float cx = text.getLeft() + text.getWidth() / 2f, cy = text.getTop() + text.getHeight() / 2f;
        return new RectF(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!rect.isEmpty()) canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint);
    }
}
