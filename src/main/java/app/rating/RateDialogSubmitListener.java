/*
 * Handles the submit button of the rating dialog by reading the star bar in the owner's root view.
 * The choice follows the rating: five or more stars reports onRated and closes the dialog at once.
 * Zero shows a toast asking for a rating. Anything in between shows a progress dialog for 1500 ms,
 * then reports onFeedback and closes the dialog.
 */
package app.rating;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.RatingBar;
import android.widget.Toast;

import com.velrobex.francecalendar.R;

public final class RateDialogSubmitListener implements DialogInterface.OnClickListener {
    
    public final RatingDialog owner;
    
    public final Context context;
    
    public RateDialogSubmitListener(RatingDialog o, Context c) {
        this.owner = o;
        this.context = c;
    }
    
    public final void onClick(DialogInterface dialog, int which) {
        // With no callback set nothing happens, not even the zero-rating toast.
        if (owner.callbackHolder.callback == null) {
            return;
        }
        final RatingBar ratingBar = owner.rootView.findViewById(R.id.ratingBar);
        // Example: 5 stars gives onRated(5) and closes at once, while 3.5 takes the feedback path
        // and gives onFeedback(3), because the int cast truncates.
        if (ratingBar.getRating() >= 5) {
            owner.callbackHolder.callback.onRated((int) ratingBar.getRating());
            owner.dismiss(context);
        } else if (ratingBar.getRating() == 0) {
            // The literal 0 is the value of Toast.LENGTH_SHORT.
            Toast.makeText(context, R.string.nc_utils_rate_dialog_please_select_a_rating, 0).show();
        } else {
            // Lower ratings go to feedback after a short loading pause
            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setTitle(R.string.nc_utils_feedback_loading);
            progressDialog.setMessage(context.getString(R.string.nc_utils_feedback_please_wait));
            progressDialog.show();
            // Handler() binds to the current thread's Looper, here the main thread that delivered
            // the click, so run() executes there after the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The rating is read again when the delay ends, not at click time.
                    owner.callbackHolder.callback.onFeedback((int) ratingBar.getRating());
                    owner.dismiss(context);
                }
            }, 1500);
        }
    }
}
