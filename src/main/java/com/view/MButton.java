/*
 * An AppCompatButton with no added behaviour and only the constructor that layout inflation calls.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The app's button. */
public class MButton extends AppCompatButton {
    public MButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
