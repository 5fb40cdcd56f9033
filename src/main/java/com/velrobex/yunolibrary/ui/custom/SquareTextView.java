package com.velrobex.yunolibrary.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView extends AppCompatTextView {

    // Width spec for both dimensions keeps the view square
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec never reaches super, so the parent's height limit is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    protected SquareTextView() {
        super(null);
    }

    // The constructor layout inflation uses.
    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
