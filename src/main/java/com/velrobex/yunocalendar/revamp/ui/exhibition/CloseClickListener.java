/*
 * Closes the full-screen image by routing the click through the activity's back handling, so the
 * click behaves like pressing back.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final FullScreenExhibitionImageActivity activity;

    public CloseClickListener(FullScreenExhibitionImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
