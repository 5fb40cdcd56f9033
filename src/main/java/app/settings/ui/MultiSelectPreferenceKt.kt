/*
 * Shows a preference row whose summary lists the labels of the selected entries, and opens a
 * dialog with one checkbox row per entry when the row is clicked. The selection is not stored
 * here. Each toggle builds a new set from the `values` passed in and hands it to `onValuesChange`,
 * so the checkmarks only change once the caller recomposes with the updated set. Only whether the
 * dialog is open is kept as local remembered state.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.preferences.PreferenceItem

@Composable
fun MultiSelectPreference(preference: PreferenceItem.TypedPreference.MultiSelect, values: Set<String>, onValuesChange: (Set<String>) -> Unit) {
    // Every trigger flips this flag. Dismiss and OK exist only while the dialog is shown, so in
    // practice they always close it.
    val (open, setOpen) = remember { mutableStateOf(false) }
    // Summary lists at most three selected labels, or nothing when none are selected.
    val selectedLabels = preference.entries.filter { values.contains(it.key) }.map { it.value }.joinToString(", ", limit = 3).takeUnless { it.isBlank() }
    // Labels follow the order of `preference.entries`, not the order of the set. With A, B, C and
    // D selected, `joinToString` adds its default truncation marker and the summary reads "A, B,
    // C, ...".
    BasicPreference(preference, selectedLabels, { setOpen(!open) })
    if (open) {
        AlertDialog(
            onDismissRequest = { setOpen(!open) },
            confirmButton = {
                TextButton(
                    onClick = { setOpen(!open) },
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
                ) {
                    // OK only closes the dialog. Each toggle has already been delivered through
                    // `onValuesChange`, so there is nothing to confirm or roll back.
                    Text(stringResource(android.R.string.ok))
                }
            },
            title = { Text(preference.title) },
            text = {
                Column(
                    Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    for (entry in preference.entries) {
                        // `checked` is read from the `values` of this composition, so a stale set
                        // from the caller shows stale checkmarks.
                        val checked = values.contains(entry.key)
                        // An unchecked key is added and a checked key is removed. For example,
                        // with `values` = {a}, toggling b gives {a, b} and toggling a gives {}.
                        // Set semantics keep a key from appearing twice.
                        val onToggle = {
                            val newValues = when (!checked) {
                                true -> values + entry.key
                                false -> values - entry.key
                            }
                            onValuesChange(newValues)
                        }
                        // `selectable` makes the whole row clickable. The row and the checkbox
                        // both call the same `onToggle`, so either tap flips the entry once.
                        Row(
                            Modifier.fillMaxWidth().selectable(selected = checked, onClick = { onToggle() }).padding(4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Checkbox(checked = checked, onCheckedChange = { onToggle() })
                            Text(entry.value, Modifier.padding(start = 16.dp), style = MaterialTheme.typography.bodyLarge)
                        }
                    }
                }
            },
            properties = DialogProperties(usePlatformDefaultWidth = true),
        )
    }
}
