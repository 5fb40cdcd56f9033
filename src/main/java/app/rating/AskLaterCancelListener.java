/*
 * Treats a cancel of the rating dialog, such as a back press, as a request to be reminded later.
 * It tells the rating callback if one is set. It then deletes the stored install date and launch
 * counter from the shared preferences file and saves the current time under the ask-later key.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class AskLaterCancelListener implements DialogInterface.OnCancelListener {
    
    public final RatingDialog owner;
    
    public final Context context;
    
    public AskLaterCancelListener(RatingDialog o, Context c) {
        this.owner = o;
        this.context = c;
    }
    
    public final void onCancel(DialogInterface dialog) {
        if (owner.callbackHolder.callback != null) {
            owner.callbackHolder.callback.onRemindLater();
        }
        // Reset the install date and launch counter
        SharedPreferences.Editor editor =
                context.getSharedPreferences("NcAppRating", Context.MODE_PRIVATE).edit();
        editor.remove("nc_install_date");
        editor.remove("nc_launch_times");
        // commit() writes synchronously, so the removals are stored before the second editor
        // opens.
        editor.commit();
        // Remember when the user asked to be reminded later
        SharedPreferences.Editor editor2 =
                context.getSharedPreferences("NcAppRating", Context.MODE_PRIVATE).edit();
        // Stores wall-clock milliseconds since the epoch.
        editor2.putLong("nc_ask_later_date", System.currentTimeMillis());
        editor2.commit();
    }
}
