// Stand-in for the ZBar camera preview: no camera and no decoding; the host hands codes in through deliver(String).
package cn.bertsir.zbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraPreview extends FrameLayout {
    /** Started previews, most recently started last; touched on the main thread only. */
    private static final List<CameraPreview> STARTED = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ScanCallback callback;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        QrConfig.remember(context);
    }

    public void setScanCallback(ScanCallback callback) {
        this.callback = callback;
    }

    /** Starts "decoding": the next delivered code goes to this preview. */
    public void start() {
        runOnMain(() -> {
            STARTED.remove(this);
            STARTED.add(this);
        });
    }

    public void stop() {
        runOnMain(() -> STARTED.remove(this));
    }

    /** There is no torch: accepted and ignored. */
    public void setFlash(boolean on) {
    }

    /**
     * The one way a decoded code comes in (from any thread). The most recently started preview
     * stops, as after a real decode, and passes the code to its callback on the main thread;
     * with no started preview the code is dropped.
     */
    public static void deliver(final String code) {
        runOnMain(() -> {
            if (STARTED.isEmpty()) return;
            CameraPreview preview = STARTED.remove(STARTED.size() - 1);
            if (preview.callback != null) preview.callback.onScanResult(code);
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
