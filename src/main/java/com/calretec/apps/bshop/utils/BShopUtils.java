package com.calretec.apps.bshop.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.SystemClock;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Small helpers shared by the screens: a date picker that writes its date into a TextView, and a
 * guard against repeated taps.
 */
public class BShopUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * Opens a date picker at the calendar's date; the chosen date is kept in the calendar and
     * shown in the view as yyyy-MM-dd.
     */
    public static void showDatePickerDialog(Activity activity, final TextView textView, final Calendar calendar) {
        new DatePickerDialog(activity, (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(year, monthOfYear, dayOfMonth);
            textView.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * True when called again less than a second after the previous call.
     */
    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        boolean fast = time > lastClickTime && time - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = time;
        return fast;
    }
}
