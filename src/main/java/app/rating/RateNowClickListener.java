/*
 * Handles the rate-now button: it calls onRateNow on the callback if one is set.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;

public final class RateNowClickListener implements DialogInterface.OnClickListener {
    
    public final RatingDialog owner;
    
    public final Context context;
    
    public RateNowClickListener(RatingDialog o, Context c) {
        this.owner = o;
        this.context = c;
    }
    
    public final void onClick(DialogInterface dialog, int which) {
        if (owner.callbackHolder.callback != null) {
            owner.callbackHolder.callback.onRateNow();
        }
        
        // Runs even when there is no callback, so the dialog closes either way.
        owner.dismiss(context);
    }
}
