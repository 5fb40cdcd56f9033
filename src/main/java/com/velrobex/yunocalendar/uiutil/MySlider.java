/*
 * A FrameLayout that implements the ViewPager.i_2 callbacks a, b and c and offers setters for
 * hiding indicators and for an item click listener.
 */
package com.velrobex.yunocalendar.uiutil;

import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class MySlider extends FrameLayout implements ViewPager.i_2{
    @Override
    public final void a(int i, float v) {
    }

    @Override
    public final void b(int i) {
        if (i == 1) {
            throw null;
        }
    }

    @Override
    public final void c(int i) {

    }

    public void setHideIndicators(boolean hide) {
        // Both branches throw; the exception is only logged
        try {
            if (hide) {
                throw null;
            } else {
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {

    }

    /**
     * Protected, so it can only be called from subclasses and from this package.
     */
    protected MySlider() {
        super(null);
    }
}
