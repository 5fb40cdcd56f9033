/*
 * Inflates the view_data_row layout into itself and shows a DataRow's label and data in two text
 * views. setLabel and setData can change either text later without rebuilding the row.
 */
package com.velrobex.yunocalendar.datecalculator.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.datecalculator.customclasses.DataRow;

@SuppressLint("ViewConstructor")
public class DataRowLinearLayout extends LinearLayout {

    public TextView labelTextView;
    public TextView dataTextView;

    public DataRowLinearLayout(Context context, DataRow dataRow) {

        super(context);

        // Inflating with this view as root attaches the layout's children here, which must happen
        // before the findViewById calls, or those calls return null.
        LayoutInflater.from(context).inflate(R.layout.view_data_row, this);

        labelTextView = (TextView) findViewById(R.id.text_view_label);
        dataTextView = (TextView) findViewById(R.id.text_view_data);

        setLabel(dataRow.getLabel());
        setData(dataRow.getData());

    }

    public void setData (String data) {
        dataTextView.setText(data);
    }

    public void setLabel (String label) {
        labelTextView.setText(label);
    }

}
