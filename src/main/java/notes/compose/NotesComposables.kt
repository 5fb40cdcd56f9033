/*
 * Holds ready-made composable slot contents for the notes screen: icons for back, search, add and
 * close, the notes hint text, and cancel and OK labels. Because they are properties of an object,
 * each lambda is created once and the same instance is passed on every use.
 */
package notes.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import com.google.android.gms.internal.ads.mb0
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.data.localdata.CalendarDataHelpers
import theme.getPrimaryColor

object NotesComposables {

    /**
     * The back icon's description is the fixed text "Back", not a string resource.
     */
    val backButtonContent: (@Composable () -> Unit) = {
        Icon(Icons.Filled.ArrowBack, "Back", tint = getPrimaryColor())
    }

    val searchHintContent: (@Composable () -> Unit) = {
        Icon(
            CalendarDataHelpers.getSearchIcon(),
            stringResource(id = R.string.common_search_hint)
        )
    }

    /**
     * Unlike back and close, this icon sets no tint, so it uses the default content color.
     */
    val addButtonContent: (@Composable () -> Unit) = {
        Icon(
            mb0.g(),
            stringResource(id = R.string.common_add),

            )
    }

    val closeButtonContent: (@Composable () -> Unit) = {
        Icon(
            Icons.Filled.Close,
            stringResource(id = R.string.common_close),
            tint = getPrimaryColor()
        )
    }

    val notesHintContent: (@Composable () -> Unit) = {
        Text(text = stringResource(id = R.string.notes_hint))
    }

    /**
     * The RowScope receiver fits row-based button content slots, and the label comes from
     * Android's framework strings, not app resources.
     */
    val cancelButtonContent: (@Composable RowScope.() -> Unit) = {
        Text(text = stringResource(id = android.R.string.cancel))
    }

    val okButtonContent: (@Composable RowScope.() -> Unit) = {
        Text(text = stringResource(id = android.R.string.ok))
    }

}
