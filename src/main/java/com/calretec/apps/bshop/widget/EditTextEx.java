/*
 * An AppCompatEditText with no behaviour of its own. Its only constructor takes attributes, so it
 * is created from layout XML.
 */
package com.calretec.apps.bshop.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field.
 */
public class EditTextEx extends AppCompatEditText {

    public EditTextEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
