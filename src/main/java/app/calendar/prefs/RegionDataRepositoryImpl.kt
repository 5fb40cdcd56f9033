/*
 * Keeps one Region as JSON under a single string key in a preferences DataStore. It can write that
 * region, read it once, or stream it. The one-shot read returns null when nothing is saved. The
 * stream instead substitutes the default region, so the two reads can disagree on an empty store.
 */
package app.calendar.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import config.AdConfig
import com.google.gson.Gson
import com.velrobex.yunocalendar.model.Region
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class RegionDataRepositoryImpl(
    private val gson: Gson,
    private val otherSharedPreferencesDataStore: DataStore<Preferences>
) : RegionDataRepository {

    override suspend fun setRegionToShow(region: Region) {

        val stringStore: suspend (MutablePreferences) -> Unit = { preferences: MutablePreferences ->
            val regionDataKey = AdConfig.stringKey("regionToShowDataKey")
            preferences[regionDataKey] = gson.toJson(region)
        }

        // edit applies the block as one transaction and suspends until it is written, so readers
        // see the new region after this returns.
        otherSharedPreferencesDataStore.edit(stringStore)
    }

    override fun fetchRegionToShow(): Region? {
        // Blocks the calling thread until the store yields its first snapshot, then parses the
        // stored JSON, or returns null if the key is absent.
        return runBlocking {
            val region = otherSharedPreferencesDataStore.data
                .map { preferences -> preferences[AdConfig.stringKey("regionToShowDataKey")] }
                .first()
                ?.let { gson.fromJson(it, Region::class.java) }
            return@runBlocking region
        }
    }

    override fun observeRegionToShow(): Flow<Region?> {
        // Emits the saved region, or the default region while none is saved, and again on each save.
        return otherSharedPreferencesDataStore.data.map { preferences -> preferences[AdConfig.stringKey("regionToShowDataKey")]?.let { gson.fromJson(it, Region::class.java) } ?: AdConfig.getDefaultRegion() }
    }

}
