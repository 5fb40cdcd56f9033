/*
 * Empties the owner's pendingItems each time the rating dialog is dismissed, by any path, so no
 * items remain afterwards.
 */
package app.rating;

import android.content.DialogInterface;

public final class RatingDismissListener implements DialogInterface.OnDismissListener {
    
    public final RatingDialog owner;
    
    public RatingDismissListener(RatingDialog o) {
        this.owner = o;
    }
    
    public final void onDismiss(DialogInterface dialog) {
        owner.pendingItems.clear();
    }
}
