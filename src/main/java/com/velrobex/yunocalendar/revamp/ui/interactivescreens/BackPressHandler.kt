/*
 * Callback that forwards a back press to the given dispatcher.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import androidx.activity.OnBackPressedDispatcher

internal class BackPressHandler(private val dispatcher: OnBackPressedDispatcher) : () -> Unit {
    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
