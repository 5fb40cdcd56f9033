package com.velrobex.yunocalendar.revamp.ui.main

/** Runs when the user dismisses a message shown with an action. */
fun interface MessageAction {
    fun onDismiss()
}
