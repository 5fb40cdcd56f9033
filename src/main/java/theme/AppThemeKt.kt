/*
 * Defines the app's Material 3 theming: one shared typography and three theme wrappers. Each
 * wrapper picks a colour scheme by dark mode, sets the system bar colour through a
 * DisposableEffect, then hosts content in MaterialTheme. AppTheme and AppThemeVariant override
 * primary, inversePrimary and secondary with their own resource sets, while AppThemeDefault uses
 * the base schemes unchanged. The colour helpers judge lightness from the active scheme's
 * background luminance, so they reflect a theme only when called inside one of these wrappers.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.velrobex.francecalendar.R
import app.birthday2.BirthdayColors

/**
 * Initialised once with the file's top-level values and shared by all three themes. Every listed
 * style uses the same family, so changing the family here changes all of that text.
 */
internal val appTypography: Typography = run {
    // Two font files back eight weights. ExtraLight, Thin, Normal and Light resolve to the regular
    // file, and Medium through ExtraBold resolve to the bold file, so a Medium headline draws with
    // the bold file.
    val fontFamily = FontFamily(
        Font(
            R.font.product_sans_regular,
            FontWeight.ExtraLight
        ),
        Font(
            R.font.product_sans_regular,
            FontWeight.Thin
        ),
        Font(
            R.font.product_sans_regular,
            FontWeight.Normal
        ),
        Font(
            R.font.product_sans_regular,
            FontWeight.Light
        ),
        Font(R.font.product_sans_bold,
            FontWeight.ExtraBold
        ),
        Font(R.font.product_sans_bold,
            FontWeight.Medium
        ),
        Font(R.font.product_sans_bold,
            FontWeight.SemiBold
        ),
        Font(R.font.product_sans_bold,
            FontWeight.Bold
        )
    )
    // Styles not listed here, such as the display styles, keep Typography's built-in defaults and
    // so do not use the family above.
    Typography(
        headlineLarge = TextStyle(
            fontFamily = fontFamily,
            fontSize = 32.sp,
            lineHeight = 40.sp,
            letterSpacing = 0.0.sp,
            fontWeight = FontWeight.Medium
        ),
        headlineMedium = TextStyle(
            fontFamily = fontFamily,
            fontSize = 28.sp,
            lineHeight = 36.sp,
            letterSpacing = 0.0.sp,
            fontWeight = FontWeight.Medium
        ),
        headlineSmall = TextStyle(
            fontFamily = fontFamily,
            fontSize = 24.sp,
            lineHeight = 32.sp,
            letterSpacing = 0.sp,
            fontWeight = FontWeight.Medium
        ),
        titleLarge = TextStyle(
            fontFamily = fontFamily,
            fontSize = 22.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.sp,
            fontWeight = FontWeight.Medium
        ),
        titleMedium = TextStyle(
            fontFamily = fontFamily,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.15.sp,
            fontWeight = FontWeight.Medium
        ),
        titleSmall = TextStyle(
            fontFamily = fontFamily,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.1.sp,
            fontWeight = FontWeight.SemiBold
        ),
        bodyLarge = TextStyle(
            fontFamily = fontFamily,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.15.sp,
            fontWeight = FontWeight.Light
        ),
        bodyMedium = TextStyle(
            fontFamily = fontFamily,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.25.sp,
            fontWeight = FontWeight.Normal
        ),
        bodySmall = TextStyle(
            fontFamily = fontFamily,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.4.sp,
            fontWeight = FontWeight.SemiBold
        ),
        labelLarge = TextStyle(
            fontFamily = fontFamily,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.1.sp,
            fontWeight = FontWeight.Medium
        ),
        labelMedium = TextStyle(
            fontFamily = fontFamily,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.5.sp,
            fontWeight = FontWeight.Medium
        ),
        labelSmall = TextStyle(
            fontFamily = fontFamily,
            fontSize = 11.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.5.sp,
            fontWeight = FontWeight.Medium
        )
    )
}

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The resources ending in 5 trade places between modes, so each mode's inversePrimary is the
    // other mode's primary. Secondary is the same in both modes.
    val colors =
        if (darkTheme) {
            lightColors().copy(
                primary = colorResource(R.color.colorPrimaryLight5),
                inversePrimary = colorResource(R.color.colorPrimary5),
                secondary = colorResource(R.color.colorAccent5)
            )
        } else {
            darkColors().copy(
                primary = colorResource(R.color.colorPrimary5),
                inversePrimary = colorResource(R.color.colorPrimaryLight5),
                secondary = colorResource(R.color.colorAccent5)
            )
        }
    val systemUiController = rememberSystemUiController()
    // Keyed only on the controller, so the bar colour is set when the effect first runs. It is not
    // reapplied when darkTheme later changes while the same controller is kept.
    DisposableEffect(systemUiController) {
        systemUiController.setSystemBarsColor(if (darkTheme) Color.Black else BirthdayColors.statusBarColor)
        // The returned result undoes nothing on dispose, so the bar colour stays after this theme
        // leaves composition.
        EmptyDisposable()
    }
    // Content reads colors and appTypography through MaterialTheme's composition locals.
    MaterialTheme(
        colorScheme = colors,
        typography = appTypography,
        content = content
    )
}

@Composable
internal fun AppThemeVariant(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Follows the same pattern as AppTheme, but with the colour resources ending in 1.
    val colors =
        if (darkTheme) {
            lightColors().copy(
                primary = colorResource(R.color.colorPrimaryLight1),
                inversePrimary = colorResource(R.color.colorPrimary1),
                secondary = colorResource(R.color.colorAccent1)
            )
        } else {
            darkColors().copy(
                primary = colorResource(R.color.colorPrimary1),
                inversePrimary = colorResource(R.color.colorPrimaryLight1),
                secondary = colorResource(R.color.colorAccent1)
            )
        }
    val systemUiController = rememberSystemUiController()
    DisposableEffect(systemUiController) {
        // In light mode the bars get the fixed accentColor rather than a colour from the scheme.
        systemUiController.setSystemBarsColor(if (darkTheme) Color.Black else accentColor)
        DarkThemeDisposable()
    }
    MaterialTheme(
        colorScheme = colors,
        typography = appTypography,
        content = content
    )
}

@Composable
internal fun AppThemeDefault(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // No overrides here, so both modes use the base schemes exactly as AppColorsKt builds them.
    val colors =
        if (darkTheme) lightColors() else darkColors()
    val systemUiController = rememberSystemUiController()
    DisposableEffect(systemUiController) {
        // In light mode the bars take the scheme's primary, read from colors as they stood when
        // the effect first ran.
        systemUiController.setSystemBarsColor(if (darkTheme) Color.Black else colors.primary)
        TypographyDisposable()
    }
    MaterialTheme(
        colorScheme = colors,
        typography = appTypography,
        content = content
    )
}

/**
 * Spacing values are plain dp constants: they are marked composable but read nothing from
 * composition.
 */
@Composable
internal fun getSmallSpacing() = 4.dp

@Composable
internal fun getMediumSpacing() = 4.dp

@Composable
internal fun getLargeSpacing() = 6.dp

/**
 * Returns black whenever the active scheme's background is dark, ignoring the scheme's primary.
 */
@Composable
fun getPrimaryColor() = if (MaterialTheme.colorScheme.isLightColor()) {
    MaterialTheme.colorScheme.primary
} else {
    Color.Black
}

/**
 * Mirrors getPrimaryColor: the scheme's onPrimary on light backgrounds, otherwise white to
 * contrast with the black that getPrimaryColor returns.
 */
@Composable
fun getOnPrimaryColor() = if (MaterialTheme.colorScheme.isLightColor()) {
    MaterialTheme.colorScheme.onPrimary
} else {
    Color.White
}

/**
 * Luminance runs from 0 to 1 and the test is strict. A white background (1.0) counts as light,
 * black (0.0) as dark, and exactly 0.5 as dark.
 */
@Composable
fun ColorScheme.isLightColor() = background.luminance() > .5

/**
 * In the code shown, AppThemeVariant uses this as its light-mode system bar colour.
 */
val accentColor = Color(0xFFFF9800)
