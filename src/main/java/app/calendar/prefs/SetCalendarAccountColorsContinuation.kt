/*
 * Merges the given accounts' colors into the stored user-defined color map and writes the whole
 * map back as JSON. Entries for accounts not in the list are kept.
 */
package app.calendar.prefs

import androidx.datastore.preferences.core.edit
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import kotlinx.coroutines.flow.first

suspend fun setUserDefinedCalendarAccountColors(
    repository: ThirdPartyCalendarRepositoryImpl,
    accounts: List<NcCalendarAccount>
) {
    // Takes one snapshot of the current map. If two accounts share a name and email, the later
    // one's color wins.
    val existingColors = repository.userDefinedColorMap.first().toMutableMap()
    for(account: NcCalendarAccount in accounts) {
        // Colors are keyed by account name and email, as SelectedAccountsFilter reads them
        val colorEntry = "${account.accountName}_${account.email}" to account.color
        existingColors.set(colorEntry.first, colorEntry.second)
    }

    val colorMapJson = repository.gson.toJson(existingColors, repository.colorMapType)

    repository.preferencesStore.edit { preferences ->
        SetUserDefinedColorMapContinuation(repository, colorMapJson)(preferences)
    }
}
