package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's primary blue (colorPrimary1), for text and icons outside a themed scope. */
val primaryColor = Color(0xFF1E4FA0)

/** Text and icons drawn over photos. */
val OnImageColor = Color.White

/** Top app bars take the primary colour (black on a dark scheme), their content the matching on-colour. */
@Composable
fun appBarContainerColor(): Color = getPrimaryColor()

@Composable
fun appBarContentColor(): Color = getOnPrimaryColor()

/** The same bar colours as [appBarContainerColor] and [appBarContentColor], under the names other screens use. */
@Composable
fun appBarColor(): Color = appBarContainerColor()

/** The reminder settings' bar: the on-primary colour, under its primary-coloured title and arrow. */
@Composable
fun topBarColor(): Color = getOnPrimaryColor()

@Composable
fun toolbarColor(): Color = appBarContainerColor()

@Composable
fun barBackgroundColor(): Color = appBarContainerColor()

@Composable
fun toolbarContentColor(): Color = appBarContentColor()

@Composable
fun barContentColor(): Color = appBarContentColor()

/** Same as [isLightColor]: the scheme's background is light. */
@Composable
fun ColorScheme.isLight(): Boolean = isLightColor()

/** Accent-coloured text is used on light (material) colour sets only. */
fun useAccentColor(colors: androidx.compose.material.Colors): Boolean = colors.isLight

@Composable
fun defaultCardElevation(): Dp = 2.dp

@Composable
fun defaultButtonElevation(): Dp = 2.dp

/** The home screen's cards and buttons use the default elevations. */
@Composable
fun homeCardElevation(): Dp = defaultCardElevation()

@Composable
fun homeButtonElevation(): Dp = defaultButtonElevation()

/** The app theme, under the names the notes and holiday screens use. */
@Composable
fun YunoTheme(content: @Composable () -> Unit) = AppTheme(content = content)

@Composable
fun MyAppTheme(content: @Composable () -> Unit) = AppTheme(content = content)
