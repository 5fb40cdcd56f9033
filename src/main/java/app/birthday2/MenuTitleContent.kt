/*
 * Shows the standard menu icon with the literal description "Menu" and a fixed white tint, not the
 * defaultColor used by the other button icons.
 */
package app.birthday2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu

@Composable
fun MenuTitleContent() {
        Icon(
            imageVector = Icons.Default.Menu,
            contentDescription = "Menu",
            tint = Color.White,
        )
}
