/*
 * Holds the shared Compose content lambdas for buttons and icons: text labels for retry and
 * view-all actions, and single-icon blocks for page navigation.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FirstPage
import androidx.compose.material.icons.filled.LastPage
import androidx.compose.material.icons.filled.NavigateBefore
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.francecalendar.R
import e2.c0_2
import calendar2.CalendarStyles

object ButtonComposables {
    /**
     * Uses the default Text styling, unlike the view-all label below.
     */
    val retryButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.retry))
    }

    /**
     * Sets its own colour, size, weight and centred alignment on top of the string resource.
     */
    val viewAllButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.view_all),
            color = colorResource(id = R.color.selector_blue_text),
            fontSize = tr_2.y(14),
            fontWeight = c0_2.j,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Each icon sits in its own object, so callers pass the same lambda instance each time.
     */
    object FirstPageIcon {
        /**
         * A null contentDescription makes accessibility services treat the icon as decorative.
         */
        val instance: @Composable () -> Unit = {
            Icon(Icons.Filled.FirstPage, contentDescription = null)
        }
    }

    object LastPageIcon {
        val instance: @Composable () -> Unit = {
            Icon(Icons.Filled.LastPage, contentDescription = null)
        }
    }

    object NavigateBeforeIcon {
        val instance: @Composable () -> Unit = {
            Icon(Icons.Filled.NavigateBefore, contentDescription = null)
        }
    }

    /**
     * Takes its icon from CalendarStyles rather than the Material icon set.
     */
    object IconContent {
        val instance: @Composable () -> Unit = {
            Icon(CalendarStyles.getNavigateNextIcon(), contentDescription = null)
        }
    }
}
