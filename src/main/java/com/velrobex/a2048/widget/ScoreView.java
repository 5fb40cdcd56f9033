package com.velrobex.a2048.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.velrobex.francecalendar.R;

/** The score card of the 2048 screen: a label over the current score. */
public class ScoreView extends AppCompatTextView {

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScore(0);
    }

    public void setScore(long score) {
        String text = getContext().getString(R.string.game_2048_score, score);
        if (!text.contentEquals(getText())) {
            setText(text);
        }
    }
}
