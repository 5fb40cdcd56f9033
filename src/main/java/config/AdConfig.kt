package config

import adconfighelper.AdConfigHelper
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.velrobex.yunocalendar.model.Region
import java.io.IOException

/**
 * App configuration: the ad-unit helper that AdsInitializer sets, the regions, preference keys
 * and bundled data files.
 */
object AdConfig {

    /** Gives the ad unit ids of each screen. */
    @JvmField
    var helper: AdConfigHelper? = null

    /** The region whose holidays the bundled calendar data already holds: the whole country. */
    @JvmStatic
    fun getDefaultRegion(): Region = Region.NATIONAL

    /** Every region the user can choose. */
    @JvmStatic
    fun getRegions(): List<Region> = Region.ALL

    @JvmStatic
    fun stringKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)

    @JvmStatic
    fun longKey(name: String): Preferences.Key<Long> = longPreferencesKey(name)

    @JvmStatic
    fun booleanKey(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)

    /**
     * The text of the bundled data file: the asset [assetName], else the raw resource
     * [rawName]; null when neither exists.
     */
    @JvmStatic
    fun readData(context: Context, assetName: String, rawName: String): String? {
        try {
            return context.assets.open(assetName).bufferedReader().use { it.readText() }
        } catch (_: IOException) {
        }
        val rawId = context.resources.getIdentifier(rawName, "raw", context.packageName)
        if (rawId == 0) return null
        return context.resources.openRawResource(rawId).bufferedReader().use { it.readText() }
    }
}
