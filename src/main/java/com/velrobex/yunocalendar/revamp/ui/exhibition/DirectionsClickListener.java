/*
 * On click, opens directions to the exhibition by passing the event's own location, the activity's
 * stored latitude and longitude, and its location text to MapIntents.openMap.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition;

import android.view.View;

import maps.MapIntents;

public final class DirectionsClickListener implements View.OnClickListener {
    public final ExhibitionDetailsActivity activity;

    public DirectionsClickListener(ExhibitionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MapIntents.openMap(this.activity, this.activity.event.getEventLocation(), this.activity.latitude, this.activity.longitude, this.activity.eventLocation);
    }
}
