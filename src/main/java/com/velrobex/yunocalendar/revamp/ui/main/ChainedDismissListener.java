/*
 * Dismiss listener that first forwards the event to a wrapped listener, then refreshes the drawer
 * user in the main activity's view model.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

import android.content.DialogInterface;

public final class ChainedDismissListener implements DialogInterface.OnDismissListener {
    public final DialogInterface.OnDismissListener onDismissListener;
    public final Main2Activity activity;

    public ChainedDismissListener(DialogInterface.OnDismissListener settingsDismissListener, Main2Activity main2Activity) {
        this.onDismissListener = settingsDismissListener;
        this.activity = main2Activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogInterface.OnDismissListener onDismissListener = this.onDismissListener;
        Main2Activity main2Activity = this.activity;
        // The wrapped listener runs first, so its effects are complete before the drawer is
        // refreshed.
        onDismissListener.onDismiss(dialogInterface);
        // When in-app purchase is available, the activity's stored drawerUser is shown. Otherwise
        // the drawer user is cleared by passing null.
        if (main2Activity.isIapAvailable(main2Activity)) {
            main2Activity.getViewModel2().updateDrawerUser(main2Activity.drawerUser);
        } else {
            main2Activity.getViewModel2().updateDrawerUser(null);
        }
    }
}
