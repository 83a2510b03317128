// Stand-in for the ZBar scanner's settings: only the builder calls and getters this app uses.
package cn.bertsir.zbar;

import android.content.Context;

public class QrConfig {
    /** Application context, recorded by CameraPreview when it is inflated. */
    private static Context appContext;

    private QrConfig() {
    }

    /** Sound is always on. */
    public boolean isPlay_sound() {
        return true;
    }

    /** Id of the app's scan sound R.raw.ding, looked up by name once a CameraPreview exists; 0 if there is none. */
    public static int getDing_path() {
        Context context = appContext;
        return context == null ? 0 : context.getResources().getIdentifier("ding", "raw", context.getPackageName());
    }

    static void remember(Context context) {
        if (appContext == null) appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The colours, speed and types are accepted but have no effect: this app never hands the config to a view. */
    public static class Builder {
        public Builder setCornerColor(int color) {
            return this;
        }

        public Builder setLineColor(int color) {
            return this;
        }

        public Builder setLineSpeed(int millis) {
            return this;
        }

        public Builder setScanType(int type) {
            return this;
        }

        public Builder setScanViewType(int type) {
            return this;
        }

        public QrConfig create() {
            return new QrConfig();
        }
    }
}
