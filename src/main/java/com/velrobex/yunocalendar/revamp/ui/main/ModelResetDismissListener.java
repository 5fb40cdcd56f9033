/*
 * When a dialog is dismissed, hides the activity's loading indicator and sets the drawer user from
 * AuthUtil.currentUser.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

import android.content.DialogInterface;

import auth.AuthUtil;

public final class ModelResetDismissListener implements DialogInterface.OnDismissListener {
    public final Main2Activity activity;

    public ModelResetDismissListener(Main2Activity main2Activity) {
        this.activity = main2Activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Main2Activity main2Activity = this.activity;
        main2Activity.hideLoading();
        Main2ViewModel main2ViewModel = main2Activity.getViewModel2();
        // The static currentUser is read at dismiss time, so the sign-in state at that moment is
        // what the drawer shows.
        main2ViewModel.updateDrawerUser(AuthUtil.currentUser);
    }
}
