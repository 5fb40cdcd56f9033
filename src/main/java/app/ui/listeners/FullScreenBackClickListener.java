/*
 * On click, calls the full-screen image activity's onBackPressed, so tapping the view behaves like
 * the system back action.
 */
package app.ui.listeners;

import android.view.View;

import com.velrobex.yunocalendar.activity.FullScreenImageActivity;

public final class FullScreenBackClickListener implements View.OnClickListener {

    public final FullScreenImageActivity activity;

    public FullScreenBackClickListener(FullScreenImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
