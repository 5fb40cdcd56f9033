/*
 * Closes the clicked dialog and, before that, a supplied progress dialog if it is still showing; a
 * null progress dialog is skipped.
 */
package app.feedback;

import android.app.ProgressDialog;
import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final ProgressDialog dialog;

    public DismissDialogListener(final ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if (this.dialog != null) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
        dialog.dismiss();
    }
}
