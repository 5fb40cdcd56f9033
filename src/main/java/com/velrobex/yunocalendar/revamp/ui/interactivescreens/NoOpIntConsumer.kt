/*
 * A shared Int callback that ignores its argument, for slots that need one.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(value: Int) {
        // do nothing
    }
}
