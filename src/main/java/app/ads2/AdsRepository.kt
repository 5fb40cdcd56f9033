/*
 * Decides whether interstitial ads may be loaded or shown, using values kept in a preferences
 * DataStore. Each private getter reads one value once with first(), and defaults apply when a read
 * fails with IOException. The show-ads gate combines the stored boolean with an in-memory TriState
 * set by setShouldShowAds. Loading also needs a time gap and a random roll, while showing records
 * the show time whenever it answers true.
 */
package app.ads2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.util2.Logger2 as Logger
import java.io.IOException
import java.util.Random

/**
 * AdsRepository class responsible for managing ads-related preferences and logic.
 */
class AdsRepository(
    val dataStore: DataStore<Preferences>
) {

    /**
     * This is the percent chance used when no probability is stored: rolls 0 to 39 out of 0 to 99
     * pass, which is 40 in 100.
     */
    private val defaultProbability = 40L
    val minTimeBetweenAds = 180_000L  // 3 minutes

    /** The gap used when none is stored. */
    val defaultMinTimeBetweenAds: Long get() = minTimeBetweenAds

    /**
     * This lives only in memory, starts as DUNNO in each new instance, and only setShouldShowAds
     * changes it.
     */
    private var shouldShowAds: TriState = TriState.DUNNO

    // Flow to get the latest shouldShowAds value
    val shouldShowAdsFlow: Flow<TriState> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                // A read failure yields empty preferences so the defaults apply, and any other
                // exception still ends the flow.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[AdsKeys.KEY_SHOW_ADS] ?: false
        }
        .debounce(100)
        .map { value ->
            Logger.log("AdsRepository getShouldShowAdsFlow(): $value  _shouldShowAds: $shouldShowAds")
            // A stored true always gives YES. A false or missing value falls back to the field, so
            // NO and DUNNO come only from memory. Because of the two debounces, first() waits
            // about 350 ms.
            if (value) TriState.YES else shouldShowAds
        }
        .debounce(250)

    /**
     * This is declared with get(), so each read builds a new chain from dataStore.data.
     */
    private val adsProbabilityFlow: Flow<Long>
        get() = dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[AdsKeys.KEY_ADS_PROBABILITY] ?: defaultProbability
            }
            .distinctUntilChanged()

    private val lastAdsShownTimeFlow: Flow<Long>
        get() = dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[AdsKeys.KEY_LAST_ADS_SHOWN_TIME] ?: 0L
            }
            .distinctUntilChanged()

    private val lastLoadAdsTimeFlow: Flow<Long>
        get() = dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[AdsKeys.KEY_LAST_LOAD_ADS_TIME] ?: 0L
            }
            .distinctUntilChanged()

    private val minTimeBetweenAdsFlow: Flow<Long>
        get() = dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[AdsKeys.KEY_MIN_TIME_BETWEEN_ADS] ?: minTimeBetweenAds
            }
            .distinctUntilChanged()

    private suspend fun getShouldShowAds(): TriState = shouldShowAdsFlow.first()

    private suspend fun getAdsProbability(): Long = adsProbabilityFlow.first()

    private suspend fun getLastAdsShownTime(): Long = lastAdsShownTimeFlow.first()

    private suspend fun getLastLoadAdsTime(): Long = lastLoadAdsTimeFlow.first()

    private suspend fun getMinTimeBetweenAds(): Long = minTimeBetweenAdsFlow.first()

    /**
     * Determines if an interstitial ad should be loaded based on probability and time constraints.
     */
    suspend fun rollInterstitialLoadChance(lastRunTime: Long, probability: Int): Boolean {
        val timeSinceLastRun = System.currentTimeMillis() - lastRunTime
        // Both checks are strict. With the default gap of 180000 ms, exactly 180000 ms since
        // lastRunTime fails. A probability of 100 or more always wins the roll, and 0 or less
        // never does.
        return timeSinceLastRun > getMinTimeBetweenAds() && Random().nextInt(100) < probability
    }

    /**
     * Determines if it's time to show an interstitial ad.
     */
    suspend fun isInterstitialShowDue(lastRunTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        val timeSinceLastRun = currentTime - lastRunTime
        val lastAdsShownTime = getLastAdsShownTime()

        // Elapsed time is compared with the stored value, which is 0 until first written, so on
        // first use any positive elapsed time passes. The current time is written only on true.
        return if (timeSinceLastRun > lastAdsShownTime) {
            dataStore.edit { preferences -> preferences[AdsKeys.KEY_LAST_ADS_SHOWN_TIME] = currentTime }
            true
        } else {
            false
        }
    }

    suspend fun setLastLoadAdsTime(lastLoadAdsTime: Long) {
        dataStore.edit { preferences ->
            preferences[AdsKeys.KEY_LAST_LOAD_ADS_TIME] = lastLoadAdsTime
        }
    }

    /** Same as setShouldShowAds. */
    suspend fun setShowAds(value: TriState) = setShouldShowAds(value)

    suspend fun setShouldShowAds(value: TriState) {
        Logger.log("AdsRepository setShouldShowAds shouldShowAds: $value")
        // The field is set before the edit so the map in shouldShowAdsFlow reads the new TriState
        // when the write emits. Only YES is stored as true.
        shouldShowAds = value
        Logger.log("AdsRepository _shouldShowAds: $shouldShowAds")
        dataStore.edit { preferences ->
            preferences[AdsKeys.KEY_SHOW_ADS] = value == TriState.YES
        }
    }

    /**
     * Function to manage whether to load inter ads based on preferences.
     */
    suspend fun shouldLoadInterstitialAds(shouldCheckAdConfig: Boolean): Boolean {
        // When shouldCheckAdConfig is true the stored gate is skipped; otherwise anything but YES
        // stops here.
        if (!shouldCheckAdConfig && getShouldShowAds() != TriState.YES) {
            return false
        }

        // This reads 0 until setLastLoadAdsTime runs, so the gap passes and only the roll decides.
        val lastLoadAdsTime = getLastLoadAdsTime()
        val probability = getAdsProbability().toInt()

        return rollInterstitialLoadChance(lastLoadAdsTime, probability)
    }

    /**
     * Function to manage whether to show inter ads based on preferences.
     */
    suspend fun shouldShowInterstitialAds(lastRunTime: Long, shouldCheckAdConfig: Boolean): Boolean {
        if (!shouldCheckAdConfig && getShouldShowAds() != TriState.YES) {
            return false
        }

        // There is no random roll here, and the time check may write the show time.
        return isInterstitialShowDue(lastRunTime)
    }
}
