/*
 * Does nothing when No is pressed; the alert dialog closes itself after a button press.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition;

import android.content.DialogInterface;

public final class NoDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
