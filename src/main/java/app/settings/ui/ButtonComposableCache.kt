/*
 * Holds one prebuilt row-scoped composable that shows the platform's localized OK string, ready to
 * pass as a button body.
 */
package app.settings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ButtonComposableCache {
    val composableLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.ok))
    }
}
