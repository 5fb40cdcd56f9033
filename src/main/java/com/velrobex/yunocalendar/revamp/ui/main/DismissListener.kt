/*
 * Supplies a notification dialog dismiss listener that ignores every dismissal.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import notification.dialog.NotificationDialogFragment

class DismissListener : NotificationDialogFragment.OnDismissListener {
    override fun onDismiss() {}
}
