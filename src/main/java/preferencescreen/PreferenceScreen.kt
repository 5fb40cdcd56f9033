/*
 * The DataStore is collected as Compose state, so every stored change recomposes the list. Each
 * row goes through PreferenceEntry, which picks its layout by preference type and reads the row's
 * current value. Writes go through one shared callback that launches a DataStore edit. List and
 * multi-select rows keep a remembered open flag per row and show their choices in a dialog.
 */
package preferencescreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.preferences.PreferenceItem
import app.preferences.PreferenceItem.TypedPreference
import app.request.PreferenceRequest
import app.settings.ui.PreferenceRow
import kotlinx.coroutines.launch

/**
 * A settings list: each group's title, then its rows. Switches, lists and multi-selects read their
 * values from [preferenceDataStore] and write the user's choice back to it; text rows only call
 * their click action. A row marked enabled is shown in the primary colour.
 */
@Composable
fun PreferenceScreen(
    preferenceGroups: List<PreferenceItem.PreferenceGroup>,
    preferenceDataStore: DataStore<Preferences>,
    modifier: Modifier = Modifier.fillMaxSize(),
) {
    // Stays null until the DataStore's first emission, so rows first show each request's default
    // and then recompose with stored values.
    val preferences by preferenceDataStore.data.collectAsState(initial = null)
    val scope = rememberCoroutineScope()
    // The edit runs in the composition's scope and is not awaited. The new value appears only when
    // the DataStore emits it again.
    val write: (PreferenceRequest<*>, Any) -> Unit = { request, value ->
        scope.launch {
            // The key's value type is erased here, so each caller must pass a value of the type
            // its request holds, such as Boolean for a switch.
            @Suppress("UNCHECKED_CAST")
            preferenceDataStore.edit { it[request.key as Preferences.Key<Any>] = value }
        }
    }
    LazyColumn(modifier = modifier) {
        for (group in preferenceGroups) {
            // A group with an empty title gets no header item, which is how the list overload
            // shows ungrouped rows.
            if (group.title.isNotEmpty()) item {
                Text(
                    text = group.title,
                    modifier = Modifier.padding(start = PreferenceRow.startPadding, top = 16.dp, bottom = 4.dp),
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.primary,
                )
            }
            items(group.preferenceItems) { item -> PreferenceEntry(item, preferences, write) }
        }
    }
}

/** A list of rows and groups: rows outside a group are shown without a group title. */
@Composable
@JvmName("PreferenceScreenOfItems")
fun PreferenceScreen(items: List<PreferenceItem>, dataStore: DataStore<Preferences>) = PreferenceScreen(
    preferenceGroups = items.map { it as? PreferenceItem.PreferenceGroup ?: PreferenceItem.PreferenceGroup(title = "", preferences = listOf(it)) },
    preferenceDataStore = dataStore,
)

/**
 * Both a null snapshot (not yet loaded) and an absent key fall back to the request's default
 * value.
 */
private fun <T> Preferences?.valueOf(request: PreferenceRequest<T>): T = this?.get(request.key) ?: request.defaultValue

@Composable
private fun PreferenceEntry(item: TypedPreference<*>, preferences: Preferences?, write: (PreferenceRequest<*>, Any) -> Unit) {
    // Only list and multi-select rows use this flag; it opens their choice dialog.
    val open = remember { mutableStateOf(false) }
    when (item) {
        is TypedPreference.TextPreference -> Entry(item, item.summary, item.onClick)
        is TypedPreference.SwitchPreference -> {
            val checked = preferences.valueOf(item.request)
            // Clicking the row writes the negation of the current value, so the row and the switch
            // both toggle.
            Entry(item, item.summary, { write(item.request, !checked) }) {
                Switch(checked = checked, onCheckedChange = { write(item.request, it) }, enabled = item.enabled)
            }
        }
        is TypedPreference.ListPreference -> {
            val value = preferences.valueOf(item.request)
            // Shows the label of the stored key, or the summary when that key has no entry.
            Entry(item, item.entries[value] ?: item.summary, { open.value = true })
            if (open.value) {
                ChoiceDialog(item.title, { open.value = false }) {
                    for ((key, label) in item.entries) {
                        // Choosing an option both stores its key and closes the dialog.
                        ChoiceRow(label, { write(item.request, key); open.value = false }) {
                            // A null onClick leaves the click to the surrounding row.
                            RadioButton(selected = key == value, onClick = null)
                        }
                    }
                }
            }
        }
        is TypedPreference.MultiSelectListPreference -> {
            val values = preferences.valueOf(item.request)
            // Labels follow the entries' order, and stored keys without an entry are skipped. With
            // four selected entries A, B, C and D the summary reads "A, B, C, ...".
            val labels = item.entries.filterKeys { it in values }.values.joinToString(", ", limit = 3)
            Entry(item, labels.ifBlank { item.summary }, { open.value = true })
            if (open.value) {
                ChoiceDialog(item.title, { open.value = false }) {
                    for ((key, label) in item.entries) {
                        val checked = key in values
                        // Toggles a single key in the stored set. The dialog stays open so several
                        // options can be changed.
                        ChoiceRow(label, { write(item.request, if (checked) values - key else values + key) }) {
                            Checkbox(checked = checked, onCheckedChange = null)
                        }
                    }
                }
            }
        }
        else -> Unit
    }
}

@Composable
private fun Entry(item: TypedPreference<*>, summary: String?, onClick: () -> Unit, trailing: (@Composable () -> Unit)? = null) {
    PreferenceRow.preferenceRow(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        icon = item.icon,
        text = {
            Column(modifier = Modifier.padding(vertical = 8.dp)) {
                // A null title shows as empty text. With singleLineTitle it is cut to one line.
                Text(
                    text = item.title.orEmpty(),
                    maxLines = if (item.singleLineTitle) 1 else Int.MAX_VALUE,
                    style = MaterialTheme.typography.bodyLarge,
                    color = if (item.enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                )
                // When the summary is null or empty, no second line is drawn.
                if (!summary.isNullOrEmpty()) {
                    Text(text = summary, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        },
        trailing = trailing,
    )
}

@Composable
private fun ChoiceDialog(title: String?, onDismiss: () -> Unit, choices: @Composable () -> Unit) {
    // Both the OK button and dismissing the dialog only close it, because each choice is already
    // written when clicked.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
        title = title?.let { { Text(it) } },
        text = { Column { choices() } },
    )
}

@Composable
private fun ChoiceRow(label: String, onClick: () -> Unit, control: @Composable () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button or checkbox comes before its label.
        control()
        Text(text = label, modifier = Modifier.padding(start = 8.dp))
    }
}
