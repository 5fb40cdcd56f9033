/*
 * Forwards the prompt's e-mail and PIN to the navigator's showMessage; nothing happens when there
 * is no navigator.
 */
package com.velrobex.yunocalendar.revamp.ui.account

class EmailPinCallback(private val model: AccountComposeViewModel) : (String, String) -> Unit {
    override fun invoke(email: String, pin: String) {
        model.navigator?.showMessage(email, pin)
    }
}
