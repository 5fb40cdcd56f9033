/*
 * Singleton callback for places that need a () -> Unit but should do nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

// No-op action
internal object NoOpAction : () -> Unit {
    override operator fun invoke() {}
}
