/*
 * Builds the reminder settings screen body as a composable that takes the scaffold padding and
 * picks one of three layouts from ReminderSettingsState. In the Success case it assembles
 * PreferenceGroup objects. Each group holds SwitchPreference or MultiSelectListPreference rows
 * bound to a PreferenceRequest of key and default value, and the groups go with the DataStore to
 * PreferenceScreen. PermissionRequired shows a centred notice with a button wired to the caller's
 * permission callback. Loading shows the shared loading view. ReminderSettingsContent applies the
 * returned lambda straight to its innerPadding, so both forms render the same body.
 */
package com.velrobex.yunocalendar.revamp.ui.remindersettings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import com.velrobex.francecalendar.R
import components.LoadingView as Loader
import app.preferences.PreferenceItem.PreferenceGroup
import app.preferences.PreferenceItem.TypedPreference
import app.preferences.PreferenceItem.TypedPreference.MultiSelectListPreference
import app.preferences.PreferenceItem.TypedPreference.SwitchPreference
import preferencerequest.PreferenceRequest
import preferencescreen.PreferenceScreen
import prefs.PreferenceKeys

/**
 * Returns the screen body instead of drawing it: the result is a composable lambda whose
 * parameter, it, is the padding from the surrounding scaffold. That padding is applied to the
 * outer Column in the Success and PermissionRequired branches. String, boolean and array resources
 * are read inside the lambda, so those lookups happen each time it composes, not when this
 * function is called. Only the three subtypes Success, PermissionRequired and Loading are handled.
 */
fun reminderSettingsContent(
    state: ReminderSettingsState,
    context: Context,
    onBackClick: () -> Unit,
    onSettingsClick: () -> Unit,
    preferences: DataStore<Preferences>,
    onRequestPermission: () -> Unit,
): @Composable (PaddingValues) -> Unit = {
    when (state) {
        is ReminderSettingsState.Success -> {
            // Filled at the end of the Success branch; the order of adds here is the order in
            // which PreferenceScreen receives the groups.
            val preferenceGroups = mutableListOf<PreferenceGroup>()
            // Holds the master on/off switch, whose key comes from PreferenceKeys.reminderOnOffKey
            // and whose default is read from a boolean resource at composition.
            val sectionNotifications =
                PreferenceGroup(
                    title = stringResource(R.string.pref_reminder_category_days),
                    preferences =
                        mutableListOf<TypedPreference<*>>().apply {
                            add(
                                SwitchPreference(
                                    request =
                                        PreferenceRequest(
                                            PreferenceKeys.reminderOnOffKey(context),
                                            booleanResource(R.bool.pref_reminder_on_off_default),
                                        ),
                                    title = stringResource(R.string.pref_reminder_on_off),
                                ),
                            )
                        },
                )
            // Notes group: a switch followed by a day multi-select. The switch key is built here
            // with booleanPreferencesKey from a string resource rather than taken from
            // PreferenceKeys. The stored name is therefore that resource's text, and changing the
            // text points the row at a different stored value.
            val sectionNotes =
                PreferenceGroup(
                    title = stringResource(R.string.pref_reminder_category_notes),
                    preferences =
                        mutableListOf<TypedPreference<*>>().apply {
                            add(
                                SwitchPreference(
                                    request =
                                        PreferenceRequest(
                                            booleanPreferencesKey(
                                                context.getString(R.string.key_pref_reminder_notes_enabled_by_default),
                                            ),
                                            booleanResource(R.bool.pref_reminder_notes_enabled_by_default_default),
                                        ),
                                    title = stringResource(R.string.pref_reminder_notes_default_enabled),
                                    summary = stringResource(R.string.pref_reminder_notes_default_enabled_summary),
                                ),
                            )
                            // The choices map pairs each entry of the values array with the label
                            // at the same index. Zip stops at the shorter array, and toMap keeps
                            // the last label for a repeated value. For values [a, b, c] and labels
                            // [A, B] the map is {a=A, b=B}, so c is not offered. The default set
                            // comes from its own array, and toSet drops any repeats.
                            add(
                                MultiSelectPreference(
                                    request =
                                        PreferenceRequest(
                                            PreferenceKeys.daysToRemindNotesKey(context),
                                            stringArrayResource(
                                                R.array.pref_reminder_array_days_to_remind_notes_values_default,
                                            ).toSet(),
                                        ),
                                    title = stringResource(R.string.pref_reminder_days_to_remind_notes),
                                    choices =
                                        stringArrayResource(R.array.pref_reminder_array_days_to_remind_values)
                                            .zip(stringArrayResource(R.array.pref_reminder_array_days_to_remind))
                                            .toMap(),
                                ),
                            )
                        },
                )
            // Birthdays group has the same shape as the notes group. Its switch is keyed from a
            // string resource, and its day multi-select uses the same choices arrays but its own
            // key and default array.
            val sectionBirthdays =
                PreferenceGroup(
                    title = stringResource(R.string.pref_reminder_category_birthdays),
                    preferences =
                        mutableListOf<TypedPreference<*>>().apply {
                            add(
                                SwitchPreference(
                                    request =
                                        PreferenceRequest(
                                            booleanPreferencesKey(context.getString(R.string.key_pref_reminder_birthdays)),
                                            booleanResource(R.bool.pref_reminder_birthdays_default),
                                        ),
                                    title = stringResource(R.string.pref_reminder_birthdays),
                                    summary = stringResource(R.string.pref_reminder_birthdays_summary),
                                ),
                            )
                            add(
                                MultiSelectPreference(
                                    request =
                                        PreferenceRequest(
                                            PreferenceKeys.daysToRemindBirthdaysKey(context),
                                            stringArrayResource(
                                                R.array.pref_reminder_array_days_to_remind_birthdays_values_default,
                                            ).toSet(),
                                        ),
                                    title = stringResource(R.string.pref_reminder_days_to_remind_birthdays),
                                    choices =
                                        stringArrayResource(R.array.pref_reminder_array_days_to_remind_values)
                                            .zip(stringArrayResource(R.array.pref_reminder_array_days_to_remind))
                                            .toMap(),
                                ),
                            )
                        },
                )

            // Holidays group follows the same switch-then-days shape. Its summary is the
            // without_regions text, and its day default uses the
            // pref_reminder_array_days_to_remind_values_default array rather than a
            // holiday-specific one.
            val sectionHolidays =
                PreferenceGroup(
                    title = stringResource(R.string.pref_reminder_category_holidays_and_festivals),
                    preferences =
                        mutableListOf<TypedPreference<*>>().apply {
                            add(
                                SwitchPreference(
                                    request =
                                        PreferenceRequest(
                                            booleanPreferencesKey(context.getString(R.string.key_pref_reminder_holidays)),
                                            booleanResource(R.bool.pref_reminder_holidays_default),
                                        ),
                                    title = stringResource(R.string.pref_reminder_holidays),
                                    summary =
                                        stringResource(
                                            R.string.pref_reminder_holidays_summary_without_regions,
                                        ),
                                ),
                            )

                            add(
                                MultiSelectPreference(
                                    request =
                                        PreferenceRequest(
                                            PreferenceKeys.daysToRemindHolidaysKey(context),
                                            stringArrayResource(
                                                R.array.pref_reminder_array_days_to_remind_values_default,
                                            ).toSet(),
                                        ),
                                    title = stringResource(R.string.pref_reminder_days_to_remind_holidays_and_festivals),
                                    choices =
                                        stringArrayResource(R.array.pref_reminder_array_days_to_remind_values)
                                            .zip(stringArrayResource(R.array.pref_reminder_array_days_to_remind))
                                            .toMap(),
                                ),
                            )
                        },
                )

            // All four groups are built on every composition, but three are passed on only when
            // state.isReminderEnabled is true. That flag comes from the state object, not from the
            // switch row's stored value. The extra groups therefore appear only after the caller
            // supplies a new Success state carrying the updated flag.
            with(preferenceGroups) {
                add(sectionNotifications)
                // The other sections are only shown while reminders are switched on
                if (state.isReminderEnabled) {
                    add(sectionNotes)
                    add(sectionBirthdays)
                    add(sectionHolidays)
                }
            }
            // Fills the space inside the scaffold padding; PreferenceScreen receives the groups
            // along with the DataStore passed in as preferences.
            Column(
                modifier = Modifier.fillMaxSize().padding(it),
            ) {
                PreferenceScreen(
                    preferenceGroups = preferenceGroups,
                    preferenceDataStore = preferences,
                )
            }
        }

        is ReminderSettingsState.PermissionRequired -> {
            // Centred notice shown in place of every settings row while the state is
            // PermissionRequired; this branch neither reads from nor writes to the DataStore.
            Column(
                modifier = Modifier.fillMaxSize().padding(it),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Icon and message sit side by side, with SpaceAround spreading the leftover
                // width; the 32.dp horizontal padding matches the button below, so both share the
                // same edges.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Uses the notification_settings string as its content description, the same
                    // text the button shows.
                    Icon(
                        imageVector = Icons.Filled.Notifications,
                        contentDescription = stringResource(R.string.notification_settings),
                        modifier = Modifier.size(48.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.notification_permission_not_granted),
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(Modifier.width(8.dp))
                // Only calls onRequestPermission; leaving this branch depends on the caller
                // supplying a different state. Because padding comes before fillMaxWidth, the
                // button fills the width left after 32.dp on each side.
                Button(
                    onClick = onRequestPermission,
                    modifier = Modifier.padding(horizontal = 32.dp).fillMaxWidth(),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                            contentColor = MaterialTheme.colorScheme.onPrimary,
                        ),
                ) {
                    Text(text = stringResource(R.string.notification_settings))
                }
            }
        }

        is ReminderSettingsState.Loading -> Loader()
    }
}

/** A multi-select row, with its choices as value to label. */
private fun MultiSelectPreference(request: PreferenceRequest<Set<String>>, title: String, choices: Map<String, String>) =
    MultiSelectListPreference(request = request, title = title, entries = choices)

/**
 * The screen's form of [reminderSettingsContent]: the body for [uiState] inside the scaffold's
 * [innerPadding]. The body has no back or download row, so [onDownloadChineseLunarAppClicked] is not shown.
 */
@Composable
fun ReminderSettingsContent(
    innerPadding: PaddingValues,
    uiState: ReminderSettingsState,
    reminderUserPreferencesDataStore: DataStore<Preferences>,
    context: Context,
    setReminderTimeClicked: () -> Unit,
    onDownloadChineseLunarAppClicked: () -> Unit,
    onButtonClick: () -> Unit,
) = reminderSettingsContent(
    state = uiState,
    context = context,
    onBackClick = {},
    onSettingsClick = setReminderTimeClicked,
    preferences = reminderUserPreferencesDataStore,
    onRequestPermission = onButtonClick,
)(innerPadding)
