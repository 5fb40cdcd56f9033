/*
 * A RelativeLayout that inflates view_icon_button into itself and fills a text label and optional
 * left and right icon labels from XML attributes. The constructor reads every attribute by index,
 * recycles the array, and then applies each value only if it is set. Empty strings keep the
 * layout's own text and leave the icons hidden, and sizes of 0 keep the layout's sizes.
 */
package com.velrobex.yunocalendar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;

import styleable.StyleableAttrs;

public class IconTextButton extends RelativeLayout {

    public IconTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.iconTextButton, 0, 0);
        // The indices follow the order of StyleableAttrs.iconTextButton: 0 background, 1 left
        // icon, 2 left size, 3 right icon, 4 right size, 5 text, 6 text size. Reordering that
        // array breaks these reads.
        String text = styledAttributes.getString(5);
        String leftIconText = styledAttributes.getString(1);
        String rightIconText = styledAttributes.getString(3);
        float textSize = styledAttributes.getDimensionPixelSize(6, 0);
        float leftIconSize = styledAttributes.getDimensionPixelSize(2, 0);
        float rightIconSize = styledAttributes.getDimensionPixelSize(4, 0);
        Drawable dra = styledAttributes.getDrawable(0);
        // Recycled once every value has been read; the array must not be touched after this point.
        styledAttributes.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.view_icon_button, this, true);
        if (textSize > 0) {
            ((TextView) v.findViewById(R.id.text_view_button_text)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (!TextUtils.isEmpty(text)) {
            ((TextView) v.findViewById(R.id.text_view_button_text)).setText(text);
        }
        if (!TextUtils.isEmpty(leftIconText)) {
            ((IconTextView) v.findViewById(R.id.icon_text_view_left)).setText(leftIconText);
            ((IconTextView) v.findViewById(R.id.icon_text_view_left)).setVisibility(View.VISIBLE);
        }
        if (leftIconSize > 0) {
            ((TextView) v.findViewById(R.id.icon_text_view_left)).setTextSize(TypedValue.COMPLEX_UNIT_PX, leftIconSize);
        }
        if (!TextUtils.isEmpty(rightIconText)) {
            ((IconTextView) v.findViewById(R.id.icon_text_view_right)).setText(rightIconText);
            ((IconTextView) v.findViewById(R.id.icon_text_view_right)).setVisibility(View.VISIBLE);
        }
        if (rightIconSize > 0) {
            ((TextView) v.findViewById(R.id.icon_text_view_right)).setTextSize(TypedValue.COMPLEX_UNIT_PX, rightIconSize);
        }
        // inflate with attachToRoot true returns the root, so v is this button itself. The
        // drawable therefore lands on the button, and a null drawable clears its background.
        v.setBackground(dra);
    }
}
