/*
 * Wraps a lambda as a function object that calls it unchanged.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

class InvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
