/*
 * Shows a preference as a row that, when tapped, opens a dialog listing the preference's options
 * as radio buttons. A remembered boolean holds whether the dialog is open: a row click flips it
 * and a dialog dismiss flips it back. Each option gets an OptionSelectAction built from
 * onValueChange, the entry, the flag setter and the current flag. The option row and its radio
 * button run that action only when the option is not already the current value.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.preferences.Preferences.Preference.TypedPreference

@Composable
fun Content(
    preference: TypedPreference,
    value: String,
    onValueChange: (String) -> Unit
) {

    // Dialog open flag; remember keeps it across recompositions and it starts false, so no dialog
    // shows until the row is clicked.
    val (checked, setChecked) = remember {
        mutableStateOf(false)
    }

    // The shown summary is looked up from options using the stored value as key; the click inverts
    // the flag, which opens the dialog.
    PreferenceItemRow(preference, preference.options[value], {
        setChecked(!checked)
    })

    if(checked) {
        AlertDialog(
            onDismissRequest = { setChecked(!checked) },
            confirmButton = {

            },
            text = {


                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // One row per entry: the key is what gets compared with value, and the value
                    // is the label text.
                    val values = preference.options
                    for (entry in values) {

                        // For example, with value "b" only the entry keyed "b" shows as selected,
                        // and clicking it does nothing.
                        val selected = value == entry.key
                        // A new action object is built for each entry on every composition,
                        // holding the flag value read in this pass.
                        val onDeselect = OptionSelectAction(onValueChange,
                            entry, setChecked, checked)
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .selectable(
                                    selected = selected,
                                    onClick = remember(selected, onDeselect) {
                                        // The click lambda is rebuilt only when selected or
                                        // onDeselect no longer equals its previous value.
                                        UnselectedClickAction(selected, onDeselect)
                                    })
                                .padding(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The radio button uses the same guard as the row, so clicking either
                            // one has the same effect.
                            RadioButton(
                                selected = selected,
                                onClick = remember(selected, onDeselect) {
                                    SelectedClickAction(selected, onDeselect)
                                })
                            Text(
                                entry.value,
                                modifier = Modifier.padding(start = 16.dp),
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
            },
            title = {
                Text(preference.title)
            },
            properties = DialogProperties(usePlatformDefaultWidth = true)
        )
    }
}
