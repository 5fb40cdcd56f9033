/*
 * Sets the view model's refreshing flag to true, then its loading state to ZoomLevel.DISABLED; it
 * loads nothing itself.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import app.interactive.flow.ZoomLevel
import kotlinx.coroutines.flow.update

class LoadZodiacFunction(private val model: Interactive2ViewModel) : () -> Unit {
    override fun invoke() {
        model.isRefreshing.update { true }
        model.loadingState.update { ZoomLevel.DISABLED }
    }
}
