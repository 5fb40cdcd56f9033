/*
 * On dismiss, passes the activity's drawerUser to the view model without checking in-app purchase
 * availability.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

import android.content.DialogInterface;

public final class RefreshDismissListener implements DialogInterface.OnDismissListener {
    public final Main2Activity activity;

    public RefreshDismissListener(Main2Activity main2Activity) {
        this.activity = main2Activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Main2Activity main2Activity = this.activity;
        // drawerUser is read when the dialog closes rather than when the listener is built, so
        // later changes to it are picked up.
        main2Activity.getViewModel2().updateDrawerUser(main2Activity.drawerUser);
    }
}
