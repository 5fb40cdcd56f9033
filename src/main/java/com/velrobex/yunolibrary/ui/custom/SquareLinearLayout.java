package com.velrobex.yunolibrary.ui.custom;

import androidx.appcompat.widget.LinearLayoutCompat;

public class SquareLinearLayout extends LinearLayoutCompat {

    // Width spec for both dimensions keeps the layout square
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec never reaches super, so the parent's height limit is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    protected SquareLinearLayout() {
        super(null);
    }
}
