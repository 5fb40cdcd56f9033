/*
 * Holds fixed composable lambdas for the notes screen's icons and button labels, created once so
 * callers pass the same instances on every recomposition. The RowScope receivers let the label
 * lambdas fill button content slots. Most text comes from string resources, so it follows the
 * device locale.
 */
package notes.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velrobex.francecalendar.R
import icons.reminderSettingsIcon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

internal object NotesComposableSingletons {
    /**
     * Draws the reminder settings icon; its content description is a fixed string, not a resource,
     * so it is not localized.
     */
    val reminderSettingsTitle: @Composable () -> Unit = {
        Icon(imageVector = reminderSettingsIcon(), contentDescription = "Reminder Settings")
    }

    /**
     * Draws a close icon whose localized description is the delete label.
     */
    val deleteNoteText: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Close,
                contentDescription = stringResource(R.string.notes_delete))
    }

    val saveButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.notes_save))
    }

    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.cancel))
    }

    val okButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.ok))
    }

    val notesHintText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.notes_hint))
    }

    /**
     * Shows the same platform OK text as okButton and submitButton.
     */
    val confirmButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.ok))
    }

    val dismissButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.cancel))
    }

    val submitButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.ok))
    }
}
