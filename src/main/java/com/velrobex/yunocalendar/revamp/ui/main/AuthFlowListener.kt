/*
 * Reacts to a login state check. With no result, it logs out through AuthUtil and runs callback
 * once logout succeeds, or shows an empty error if logout fails. A check failure shows its message
 * as an error.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import auth.AuthUtil
import auth.LogoutCallback
import app.auth.AuthRequest
import account.LoginStateChecker

class AuthFlowListener(
    val activity: Main2Activity,
    val callback: () -> Unit
) : LoginStateChecker.LoginCheckCallback {

    override fun onNoResult() {
        val logoutCallback = object : LogoutCallback {
            override fun onFailure() {
                activity.showError(Throwable(""))
            }

            override fun onSuccess() {
                callback()
            }
        }
        AuthUtil.logout(
            activity,
            AuthRequest(
                activity,
                logoutCallback
            )
        )
    }

    override fun onFailure(message: String) {
        activity.showError(Throwable(message))
    }
}
