/*
 * Supplies one shared composable lambda that emits nothing, for empty slots.
 */
package app.settings.ui

import androidx.compose.runtime.Composable

object ComposableCache {

    internal val composableLambda: @Composable () -> Unit = {}

}
