/*
 * Wraps the shared back-arrow icon in a button that calls onBackClick.
 */
package homesettings

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun HomeSettingsTopBar(onBackClick: () -> Unit) {
    IconButton(onClick = onBackClick) {
        backButtonLambda()
    }
}
