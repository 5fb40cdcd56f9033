/*
 * Builds the two Material 3 colour schemes from Android colour resources. Because colours are read
 * through colorResource, both functions must run inside composition. Any role not passed here
 * keeps the default of the scheme builder each function calls.
 */
package theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.velrobex.francecalendar.R

@Composable
internal fun lightColors() = darkColorScheme(
    primary = colorResource(R.color.light_primary_color),
    onPrimary = Color.Black,
    inversePrimary = colorResource(R.color.colorPrimaryDark),
    secondary = colorResource(R.color.colorAccent),
    onSecondary = Color.White,
    background = colorResource(R.color.background),
    onBackground = colorResource(R.color.text_primary),
    onSurface = colorResource(R.color.text_primary)
)

/**
 * Sets no onPrimary or onSecondary, so those two roles keep the builder's defaults.
 */
@Composable
internal fun darkColors() = lightColorScheme(
    primary = colorResource(R.color.colorPrimary),
    inversePrimary = colorResource(R.color.light_primary_color),
    secondary = colorResource(R.color.colorAccent),
    background = colorResource(R.color.background),
    onBackground = colorResource(R.color.text_primary),
    onSurface = colorResource(R.color.text_primary)
)

internal val defaultColor = Color.White
