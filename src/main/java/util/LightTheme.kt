package util

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** Whether screens use the light colours: the system is not in dark mode. */
@Composable
fun isLightTheme(): Boolean = !isSystemInDarkTheme()
