/*
 * Each invocation simply calls the wrapped callback.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class CallbackWrapperAction(
    val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
