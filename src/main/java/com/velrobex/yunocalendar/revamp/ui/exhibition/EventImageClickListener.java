/*
 * On click, opens the exhibition image full screen and passes the event image view, so the launch
 * can animate from it as a shared element.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition;

import android.view.View;

public final class EventImageClickListener implements View.OnClickListener {
    public final ExhibitionDetailsActivity activity;

    public EventImageClickListener(ExhibitionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FullScreenExhibitionImageActivity.launch(this.activity, this.activity.eventImageView, this.activity.imageUrl);
    }
}
