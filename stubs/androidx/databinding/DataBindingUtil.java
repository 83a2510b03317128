// Stand-in for androidx data binding's DataBindingUtil: sets the layout and returns no binding (the app's layouts have no binding markup).
package androidx.databinding;

import android.app.Activity;

public class DataBindingUtil {
    public static <T> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        return null;
    }
}
