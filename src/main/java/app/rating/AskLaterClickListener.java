/*
 * Does the same as the cancel listener, but for a click on a dialog button. It tells the callback
 * about remind-later if one is set, deletes the stored install date and launch counter, and saves
 * the current time under the ask-later key.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class AskLaterClickListener implements DialogInterface.OnClickListener {
    
    public final RatingDialog owner;
    
    public final Context context;
    
    public AskLaterClickListener(RatingDialog o, Context c) {
        this.owner = o;
        this.context = c;
    }
    
    /**
     * The which argument is ignored, so any button wired to this listener acts as remind-later.
     */
    public final void onClick(DialogInterface dialog, int which) {
        if (owner.callbackHolder.callback != null) {
            owner.callbackHolder.callback.onRemindLater();
        }
        // Reset the install date and launch counter
        SharedPreferences.Editor editor =
                context.getSharedPreferences("NcAppRating", Context.MODE_PRIVATE).edit();
        editor.remove("nc_install_date");
        editor.remove("nc_launch_times");
        // commit() is synchronous, so the removals are stored before the timestamp write begins.
        editor.commit();
        // Remember when the user asked to be reminded later
        SharedPreferences.Editor editor2 =
                context.getSharedPreferences("NcAppRating", Context.MODE_PRIVATE).edit();
        editor2.putLong("nc_ask_later_date", System.currentTimeMillis());
        editor2.commit();
    }
}
