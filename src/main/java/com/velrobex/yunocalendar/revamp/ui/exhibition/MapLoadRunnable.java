/*
 * Loads a static map image of the exhibition's coordinates into the map view, sized from the
 * view's aspect ratio at the moment the runnable runs.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition;

import com.google.android.gms.internal.ads.j8_2;

import app.maps.MapUrls;
import glide.CalendarGlide;

public final class MapLoadRunnable implements Runnable {
    public final ExhibitionDetailsActivity activity;

    public MapLoadRunnable(ExhibitionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.mapImageView.getWidth();
        this.activity.mapImageView.getHeight();
        // The third argument is 600 divided by width over height. A 1200 by 400 view gives a ratio
        // of 3 and a value of 200; a zero height gives an infinite ratio and a value of 0.
        String imageUrl = MapUrls.buildStaticMapUrl(this.activity.latitude, this.activity.longitude, (int) (600.0F / (((float) this.activity.mapImageView.getWidth()) / ((float) this.activity.mapImageView.getHeight()))));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(imageUrl);
        stringBuilder.append("&key=");
        stringBuilder.append(j8_2.f());
        CalendarGlide.getRequestManagerFor(this.activity).loadFromString(stringBuilder.toString()).centerCrop().into(this.activity.mapImageView);
    }
}
