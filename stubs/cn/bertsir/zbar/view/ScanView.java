// Stand-in for the ZBar viewfinder overlay: a frame with corner marks and a sweeping line, no camera behind it.
package cn.bertsir.zbar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ScanView extends View {
    private static final long SWEEP_MS = 3000;

    private final Paint mask = new Paint();
    private final Paint corner = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final float density;
    private int type = 1;
    private boolean scanning, resumed = true;
    private long sweepStart;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        mask.setColor(0x60000000);
        corner.setColor(Color.GREEN);
        corner.setStyle(Paint.Style.STROKE);
        corner.setStrokeWidth(4 * density);
        line.setColor(Color.GREEN);
        line.setStrokeWidth(2 * density);
    }

    /** 1: square frame for QR codes; 2: wide, low frame for bar codes. */
    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void startScan() {
        scanning = true;
        sweepStart = SystemClock.uptimeMillis();
        invalidate();
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float fw = w * (type == 2 ? 0.8f : 0.65f), fh = type == 2 ? fw * 0.4f : fw;
        frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        canvas.drawRect(0, 0, w, frame.top, mask);
        canvas.drawRect(0, frame.bottom, w, h, mask);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mask);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, mask);
        float cornerLength = 16 * density;
        canvas.drawLine(frame.left, frame.top, frame.left + cornerLength, frame.top, corner);
        canvas.drawLine(frame.left, frame.top, frame.left, frame.top + cornerLength, corner);
        canvas.drawLine(frame.right, frame.top, frame.right - cornerLength, frame.top, corner);
        canvas.drawLine(frame.right, frame.top, frame.right, frame.top + cornerLength, corner);
        canvas.drawLine(frame.left, frame.bottom, frame.left + cornerLength, frame.bottom, corner);
        canvas.drawLine(frame.left, frame.bottom, frame.left, frame.bottom - cornerLength, corner);
        canvas.drawLine(frame.right, frame.bottom, frame.right - cornerLength, frame.bottom, corner);
        canvas.drawLine(frame.right, frame.bottom, frame.right, frame.bottom - cornerLength, corner);
        if (scanning && resumed) {
            float t = ((SystemClock.uptimeMillis() - sweepStart) % SWEEP_MS) / (float) SWEEP_MS;
            float y = frame.top + fh * t;
            canvas.drawLine(frame.left + cornerLength / 2, y, frame.right - cornerLength / 2, y, line);
            postInvalidateOnAnimation();
        }
    }
}
