/*
 * Builds a card from the view_data_card layout, puts the given label in its icon text view and
 * appends each supplied row view, in list order, to the inner linear layout.
 */
package com.velrobex.yunocalendar.datecalculator.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;

import java.util.ArrayList;

/**
 * The only constructor needs a label and rows, so the view has no (Context, AttributeSet)
 * constructor and cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class DataCardView extends RelativeLayout {

    public LinearLayout linearLayout;

    public DataCardView(Context context, String label, ArrayList<DataRowLinearLayout> dataRows){

        super(context);

        LayoutInflater.from(context).inflate(R.layout.view_data_card, this);

        linearLayout = (LinearLayout) findViewById(R.id.linear_layout);

        IconTextView iconTextViewLabel = (IconTextView) findViewById(R.id.icon_text_view_label);

        iconTextViewLabel.setText(label);

        // addView throws if a row view already has another parent, so every row passed in must be
        // detached.
        for (DataRowLinearLayout dataRowLinearLayout : dataRows) {
            linearLayout.addView(dataRowLinearLayout);
        }

    }

}
