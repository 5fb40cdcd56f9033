/*
 * Handles a logout result: success runs the given callback, and failure shows an error with an
 * empty message.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import auth.LogoutCallback

class AuthSuccessCallback(
    val activity: Main2Activity,
    val callback: () -> Unit
) : LogoutCallback {
    override fun onFailure() {
        activity.showError(Throwable(""))
    }

    override fun onSuccess() {
        callback()
    }
}
