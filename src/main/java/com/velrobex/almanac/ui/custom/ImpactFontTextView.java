package com.velrobex.almanac.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The day panel's big day-of-month number, drawn in a heavy condensed face in the manner of the
 * Impact font (the platform's bold condensed sans-serif).
 */
public class ImpactFontTextView extends AppCompatTextView {
    public ImpactFontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
