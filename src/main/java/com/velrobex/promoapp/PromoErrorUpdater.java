/*
 * Runs on the UI thread after a failed fetch. It hides the progress dialog, shows the message as a
 * short toast and closes the screen.
 */
package com.velrobex.promoapp;

import android.widget.Toast;

public final class PromoErrorUpdater implements Runnable {
    public final PromoAppActivity.PromoAppActivityHost callback;
    public final String message;

    public PromoErrorUpdater(PromoAppActivity.PromoAppActivityHost callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        PromoAppActivity activity = this.callback.activity;
        // The dialog is dismissed only while it is showing and the activity is not finishing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
            activity.progressDialog.dismiss();

        Toast.makeText(callback.activity.hostActivity, message, Toast.LENGTH_SHORT).show();
        callback.activity.finish();
    }
}
