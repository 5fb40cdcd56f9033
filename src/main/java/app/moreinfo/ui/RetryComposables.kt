/*
 * Holds a row-scoped composable that shows the retry string resource as text, looked up during
 * each composition.
 */
package app.moreinfo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velrobex.francecalendar.R

object RetryComposables {
    val retryButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.retry)
        )
    }
}
