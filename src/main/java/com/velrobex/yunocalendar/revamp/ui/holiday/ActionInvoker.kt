/*
 * Wraps a lambda as a function object, so calling it runs the lambda once.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

internal class ActionInvoker(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
