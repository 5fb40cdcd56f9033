/*
 * Runs on the UI thread after a successful fetch. It installs a list with a new adapter over the
 * fetched apps, then hides the progress dialog.
 */
package com.velrobex.promoapp;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

public final class PromoListUpdater implements Runnable {
    public final PromoAppActivity.PromoAppActivityHost callback;
    public final ArrayList apps;

    public PromoListUpdater(PromoAppActivity.PromoAppActivityHost callback, ArrayList apps) {
        this.callback = callback;
        this.apps = apps;
    }

    @Override
    public final void run() {
        PromoAppActivity activity = this.callback.activity;
        // The adapter is stored on the activity before it is set on the view, so the activity
        // field and the list refer to the same adapter.
        activity.adapter = new PromoAppAdapter(apps, activity.listener);
        // Orientation 1, not reversed. setHasFixedSize tells RecyclerView that item changes do not
        // resize the list view itself.
        callback.activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        callback.activity.recyclerView.setHasFixedSize(true);
        PromoAppActivity activity2 = this.callback.activity;
        activity2.recyclerView.setAdapter(activity2.adapter);
        PromoAppActivity activity3 = this.callback.activity;
        // Same guard as on the error path: only a visible dialog of an activity that is not
        // finishing is dismissed.
        if (activity3.progressDialog != null && activity3.progressDialog.isShowing() && !activity3.isFinishing())
            activity3.progressDialog.dismiss();
    }
}
