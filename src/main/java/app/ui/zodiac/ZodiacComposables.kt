/*
 * Groups the load-button content and the close-icon lambdas under one object, exposing the same
 * top-level values.
 */
package app.ui.zodiac

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ZodiacComposables {
    val loadButtonContent: @Composable RowScope.() -> Unit = LoadButtonLambda

    val zodiacComposable: @Composable () -> Unit = CloseButtonLambda
}
