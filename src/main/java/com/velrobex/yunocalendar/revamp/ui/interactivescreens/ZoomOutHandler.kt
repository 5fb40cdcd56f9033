/*
 * Turns zoom off by setting the level to DISABLED, whatever the current level is.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import app.interactive.flow.ZoomLevel
import kotlinx.coroutines.flow.update

internal class ZoomOutHandler(private val viewModel: Interactive2ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadingState.update { ZoomLevel.DISABLED }
    }
}
