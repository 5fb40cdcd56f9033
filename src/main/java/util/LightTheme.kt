package util

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * Whether screens take theme.lightColors(), which is the dark scheme (the themes of theme/AppThemeKt.kt
 * take it in dark mode too): the app is in dark mode.
 */
@Composable
fun isLightTheme(): Boolean = isSystemInDarkTheme()
