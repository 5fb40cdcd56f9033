package app.birthday2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Gradient of the add/edit birthday dialog card, top to bottom. */
val GradientStartColor = Color(0xFF8C45FF)
val GradientEndColor = Color(0xFF42A2FF)

/** Gradient of the upcoming-birthday header card, top to bottom. */
val BirthdayGradientStart = Color(0xFF8C45FF)
val BirthdayGradientEnd = Color(0xFFB98CFF)

/** Label colour of the save button once a name is typed. */
val ButtonTextColor = Color.White

/** Sizes and colours of the birthday date dialog, whose icon straddles the card's top edge. */
object DialogTokens {
    val iconSize = 96.dp
    val cardTopPadding = 48.dp
    val iconBackground = Color(0xFF8C45FF)
    val hintColor = Color.Gray
}
