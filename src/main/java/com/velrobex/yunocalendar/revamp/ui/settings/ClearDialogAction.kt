/*
 * Zero-argument callback that calls the model's dismissDialog with null on every invocation.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

class ClearDialogAction(private val model: SettingsComposeViewModel) :
    Function0<Unit> {
    override operator fun invoke() {
        model.dismissDialog(null)
    }
}
