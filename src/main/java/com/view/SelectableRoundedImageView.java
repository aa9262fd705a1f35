/*
 * An AppCompatImageView with no added behaviour, holding only the constructor that layout
 * inflation calls.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view of menu rows. */
public class SelectableRoundedImageView extends AppCompatImageView {
    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
