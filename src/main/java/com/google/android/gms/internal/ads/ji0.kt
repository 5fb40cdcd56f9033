package com.google.android.gms.internal.ads

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.ui.graphics.vector.ImageVector
import io.ktor.http.HeaderValue
import io.ktor.http.parseHeaderValue

/**
 * The calendar-event icon and the header-value parser.
 */
object ji0 {

    /** The icon shown beside calendar events and the planner. */
    @JvmStatic
    fun b(): ImageVector = Icons.Filled.DateRange

    /** Splits a header such as Content-Disposition into its values and parameters. */
    @JvmStatic
    fun c(text: String?): List<HeaderValue> = parseHeaderValue(text)
}
