/*
 * On click, logs a share event through the activity. It then sends a plain-text ACTION_SEND whose
 * text is the share_message string formatted with the dynamic_link string.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.activity.FullScreenImageActivity;

public final class FullScreenShareClickListener implements View.OnClickListener {
    public final FullScreenImageActivity activity;

    public FullScreenShareClickListener(FullScreenImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logEvent("FullScreenImage Share", "Event: FullScreenImage Share");
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
            activity.getString(R.string.share_message,
                activity.getString(R.string.dynamic_link)));
        // createChooser shows the app picker every time, with share_dialog_title as its heading,
        // even if the user has a default app set.
        activity.startActivity(Intent.createChooser(shareIntent,
            activity.getString(R.string.share_dialog_title)));
    }
}
