package com.velrobex.almanac.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Height follows the width spec, so any layout_height given to this layout has no effect on its
 * size.
 */
public class SquareLinearLayout extends LinearLayoutCompat {
    public SquareLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Measures with the width spec for both sides so the layout stays square.
    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i);
    }
}
