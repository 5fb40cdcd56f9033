/*
 * Preference subclass that adds no behaviour of its own. Its four constructors pass their
 * arguments unchanged to the matching androidx Preference constructors, so it can be created in
 * code or inflated from XML with any style arguments.
 */
package com.velrobex.yunocalendar.revamp.ui.custom.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class AccountPreference extends Preference {
    public AccountPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AccountPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AccountPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountPreference(Context context) {
        super(context);
    }
}
