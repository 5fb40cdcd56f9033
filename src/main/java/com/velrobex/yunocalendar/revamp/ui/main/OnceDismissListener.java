/*
 * Dismiss listener that tells the view model the calendar permission was granted, but only the
 * first time for a given activity.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

import android.content.DialogInterface;

public final class OnceDismissListener implements DialogInterface.OnDismissListener {
    public final Main2Activity activity;

    public OnceDismissListener(Main2Activity main2Activity) {
        this.activity = main2Activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Main2Activity main2Activity = this.activity;
        // calendarPermissionHandled lives on the activity, so every listener bound to that
        // activity shares it. Once it is true, later dismissals do nothing.
        if (main2Activity.calendarPermissionHandled) {
            return;
        }
        main2Activity.calendarPermissionHandled = true;
        main2Activity.getViewModel2().onCalendarPermissionGranted();
    }
}
