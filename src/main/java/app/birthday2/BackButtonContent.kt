/*
 * Shows the standard back arrow tinted with defaultColor. Its content description is the literal
 * "Back" rather than a string resource, so it is not localized.
 */
package app.birthday2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import theme.defaultColor

@Composable
fun BackButtonContent() {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "Back",
        tint = defaultColor,
    )
}
