/*
 * Pairs a start and an end Compose Offset in one value.
 */
package app.ui.banner

import androidx.compose.ui.geometry.Offset

data class GradientOffset(
    val start: Offset,
    val end: Offset,
)
