/*
 * Composition local that defaults to the shared emptyWindow holder from WindowInsetsSource when
 * nothing is provided.
 */
package ui.insets

import androidx.compose.runtime.staticCompositionLocalOf

val defaultLocal = staticCompositionLocalOf { WindowInsetsSource.WindowInsetsDefaults.emptyWindow }
