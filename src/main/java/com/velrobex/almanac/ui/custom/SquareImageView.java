package com.velrobex.almanac.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Height follows the width spec, so any layout_height given to this view has no effect on its
 * size.
 */
public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Measures with the width spec for both sides so the view stays square.
    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i);
    }
}
