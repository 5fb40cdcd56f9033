/*
 * On click, opens a map at the exhibition's coordinates, converted to strings, labelled with the
 * stored location text.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition;

import android.view.View;

import maps.MapIntents;

public final class MapClickListener implements View.OnClickListener {
    public final ExhibitionDetailsActivity activity;

    public MapClickListener(ExhibitionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MapIntents.openLocation(this.activity, String.valueOf(this.activity.latitude), String.valueOf(this.activity.longitude), this.activity.eventLocation);
    }
}
