package com.calretec.apps.bshop.widget;

import android.app.Dialog;

/**
 * The app's loading dialog.
 */
public class BShopDialog {

    private static Dialog loading;

    /** Closes the loading dialog if one is showing. */
    public static void loadingHide() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }
}
