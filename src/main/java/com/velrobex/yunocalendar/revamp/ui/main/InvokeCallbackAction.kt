/*
 * Adapts a stored callback into a function object that forwards each invocation to it.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class InvokeCallbackAction(
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        callback.invoke()
    }
}
