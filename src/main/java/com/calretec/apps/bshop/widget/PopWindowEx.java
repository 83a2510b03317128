/*
 * Wraps a PopupWindow whose content, size, focus and outside-touch settings are collected by
 * PopupWindowBuilder and applied once in the private constructor. create() is the only way to get
 * an instance. After that, the wrapped window is reached through getPopupWindow, showAsDropDown or
 * dismiss.
 */
package com.calretec.apps.bshop.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow made through its builder.
 */
public class PopWindowEx {

    private final PopupWindow popupWindow;

    private PopWindowEx(PopupWindowBuilder builder) {
        // If the builder's setters are not called, width and height default to WRAP_CONTENT and
        // both flags to false.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // A white background is always set, so the popup is opaque whatever its content view
        // draws.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        // The offsets are in pixels, relative to the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable;
        private boolean outsideTouchable;

        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Accepts pixel sizes or LayoutParams constants such as MATCH_PARENT, and replaces both
         * values together.
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Each call builds a new PopupWindow from the builder's current values, so one builder can
         * make several windows.
         */
        public PopWindowEx create() {
            return new PopWindowEx(this);
        }
    }
}
