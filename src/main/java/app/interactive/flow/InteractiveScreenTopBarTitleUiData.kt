/*
 * Immutable state for the interactive screen's top bar title, year, region and zoom.
 */
package app.interactive.flow

import com.velrobex.yunocalendar.model.Region

data class InteractiveScreenTopBarTitleUiData(
    val title: String,
    val year: Int,
    val region: Region,
    val regionText: String? = null,
    val zoomState: ZoomLevel,
)
