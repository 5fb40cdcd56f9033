package app.common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An empty layout that only takes the room its modifier gives it (a spacer at the end of lists).
 */
@Composable
fun ContentLayout(modifier: Modifier) {
    Box(modifier)
}
