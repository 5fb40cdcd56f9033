/*
 * Holds the shared tint colours, tile sizes and a shadow colour as constants. statusBarColor
 * reuses birthdayTint, so changing that tint changes both.
 */
package app.birthday2

import androidx.compose.ui.graphics.Color

object BirthdayColors {
    val birthdayTint = Color(0xFF8C45FF)

    val todayTint = Color(0xFF8C45FF)
    val pastTint = Color(0xFF42A2FF)
    val upcomingTint = Color(0xFF8C45FF)
    val errorTint = Color(0xFF40A3FF)

    val tileWidth: Float = 128f
    val tileHeight: Float = 64f

    val shadowColor = Color(0x66000000)

    /** The system bars' colour under the light theme. */
    val statusBarColor = birthdayTint
}
