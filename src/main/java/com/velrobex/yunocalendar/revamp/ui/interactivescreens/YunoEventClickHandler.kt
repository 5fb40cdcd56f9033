/*
 * Callback that handles a tap on a calendar event by running its follow-up work as a coroutine.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import androidx.lifecycle.viewModelScope
import events.YunoEvent
import app.interactive.flow.YunoEventClickContinuation
import kotlinx.coroutines.launch

internal class YunoEventClickHandler(private val model: Interactive2ViewModel) : (YunoEvent) -> Unit {
    override fun invoke(p1: YunoEvent) {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        // invoke returns at once without waiting for it.
        model.viewModelScope.launch { YunoEventClickContinuation(p1, model).invoke() }
    }
}
