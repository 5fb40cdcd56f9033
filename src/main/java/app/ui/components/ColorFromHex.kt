package app.ui.components

import androidx.compose.ui.graphics.Color

/** A colour written as hex digits without "#", AARRGGBB or RRGGBB (e.g. "be888888"). */
fun colorFromHex(hex: String): Color = Color(android.graphics.Color.parseColor("#$hex"))
