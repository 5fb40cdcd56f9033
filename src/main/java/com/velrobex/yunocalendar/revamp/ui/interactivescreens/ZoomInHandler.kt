/*
 * Raises the zoom level by one step each time it is called.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import app.interactive.flow.ZoomLevel
import kotlinx.coroutines.flow.update

internal class ZoomInHandler(private val viewModel: Interactive2ViewModel) : () -> Unit {
    override fun invoke() {
        // For example, DISABLED becomes LEVEL_1 and LEVEL_2 becomes LEVEL_3. LEVEL_3 is the top
        // level, so repeated calls stay there.
        viewModel.loadingState.update {
            when (viewModel.loadingState.value) {
                ZoomLevel.DISABLED -> ZoomLevel.LEVEL_1
                ZoomLevel.LEVEL_1 -> ZoomLevel.LEVEL_2
                ZoomLevel.LEVEL_2 -> ZoomLevel.LEVEL_3
                ZoomLevel.LEVEL_3 -> ZoomLevel.LEVEL_3
            }
        }
    }
}
