/*
 * Holds a composable that draws the filled close icon, labelled "Close" for accessibility and
 * tinted with the theme's primary color.
 */
package app.ui.zodiac

import theme.getPrimaryColor
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

val CloseButtonLambda: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, "Close", tint = getPrimaryColor())
}
