/*
 * Startup callback that resets the stored birthdayDataKey to 0 and, only if the activity already
 * has a login state, starts a last-login check reporting to LoginStateCallback.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import account.LoginStateChecker
import prefs.PreferenceStore

class ActivityStartupAction(private val activity: Main2Activity, private val onComplete: () -> Unit) : () -> Unit {
    override fun invoke() {
        PreferenceStore.putLong(activity, "birthdayDataKey", 0L)
        if (activity.loginState != null) {
            LoginStateChecker.checkLastLogin(activity, LoginStateCallback(activity, onComplete))
        }
    }
}
