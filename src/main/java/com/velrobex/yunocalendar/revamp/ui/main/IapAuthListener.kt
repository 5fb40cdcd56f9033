/*
 * Turns login-check results into UI outcomes: a failure message is shown as an error. A missing
 * result starts a logout whose success calls onComplete and whose failure shows an error with an
 * empty message.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import account.LoginStateChecker
import auth.AuthUtil
import auth.LogoutCallback
import app.auth.AuthRequest

class IapAuthListener constructor(
    private val activity: Main2Activity,
    private val onComplete: () -> Unit,
) : LoginStateChecker.LoginCheckCallback {

    /**
     * One listener is shared by every logout started from onNoResult, and onComplete is reached
     * only through its onSuccess.
     */
    private val logoutCallback = object : LogoutCallback {
        override fun onSuccess() {
            onComplete.invoke()
        }

        override fun onFailure() {
            activity.showError(Throwable(message = ""))
        }
    }

    override fun onFailure(message: String) {
        activity.showError(Throwable(message = message))
    }

    override fun onNoResult() {
        AuthUtil.logout(
            activity,
            AuthRequest(
                activity,
                logoutCallback,
            ),
        )
    }
}
