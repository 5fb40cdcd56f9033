/*
 * Builds the SolnoLix screen state as a StateFlow that holds Loading until the calendar data
 * version check at construction has finished. After that, each change in the observed current
 * region or in selectedCountryFlow starts a fresh SolnoLixYearFlow on the IO dispatcher and
 * cancels the previous one. UiStateMapper maps each DataResult that flow emits into Loading,
 * Success or Error.
 */
package com.velrobex.yunocalendar.revamp.ui.solnolix

import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsComposeViewModel
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixYear
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.model.Region
import app.calendar.datamanager.DataManager
import app.calendar.datamanager.DataResult
import app.dialog.DialogText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import obrelin.SolnoLixScreenData
import obrelin.SolnoLixYearFlow

class SolnoLixComposeViewModel(appDataManager: DataManager) :
    BaseAdsComposeViewModel<app.base.ui.BaseAdsView>(appDataManager) {

    private inner class RegionResolver {
        /**
         * A nonzero selection wins over the observed region. With id 5 the result is
         * Region.regionIdToRegion(5), and with 0 it is currentRegion, which may be null.
         */
        suspend operator fun invoke(currentRegion: Region?, selectedRegionId: Int): Region? =
            if (selectedRegionId != 0) Region.regionIdToRegion(selectedRegionId) else currentRegion
    }

    private inner class UiStateMapper {
        suspend operator fun invoke(result: DataResult<SolnoLixYear>): SolnoLixUiState {
            return when (result.status) {
                DataResult.Status.SUCCESS -> {
                    // A success that carries no data still shows the generic error string.
                    result.data?.let { year ->
                        SolnoLixUiState.Success(
                            SolnoLixScreenData(
                                solnoLixYear = year,
                                languageCode = dataManager.getLanguageCode()
                            )
                        )
                    } ?: SolnoLixUiState.Error(DialogText.ResourceString(R.string.error_occurred))
                }

                DataResult.Status.ERROR -> {
                    // The exception's localized message is shown as it is, and a missing exception
                    // or message falls back to the generic error string.
                    result.exception?.localizedMessage?.let { message ->
                        SolnoLixUiState.Error(DialogText.DynamicString(message))
                    } ?: SolnoLixUiState.Error(DialogText.ResourceString(R.string.error_occurred))
                }

                else -> {
                    // Any status other than SUCCESS or ERROR shows Loading.
                    SolnoLixUiState.Loading
                }
            }
        }
    }

    /**
     * Id of an explicitly chosen region, where 0 means none and RegionResolver falls back to the
     * current region.
     */
    private val selectedCountryFlow = MutableStateFlow(0)

    /** Turns true once the calendar data (the bundled long weekends among it) is in place. */
    private val dataLoaded = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // A failed check still lets the load run; the load reports its own error.
            runCatching { dataManager.checkCalendarDataVersionExistence() }
            // This is set whether the check succeeded or threw, so the screen never stays stuck
            // waiting on it.
            dataLoaded.value = true
        }
    }

    /**
     * flatMapLatest switches to the data pipeline once dataLoaded turns true and cancels what was
     * collected for the earlier value.
     */
    val uiState = dataLoaded.flatMapLatest { isEnabled ->
        if (isEnabled) {
            combine(dataManager.observeCurrentRegion(), selectedCountryFlow) { currentRegion, selectedRegionId ->
                RegionResolver().invoke(currentRegion, selectedRegionId)
            }.flatMapLatest { _ ->
                SolnoLixYearFlow(false, this@SolnoLixComposeViewModel).flow
                    .flowOn(Dispatchers.IO)
                    .mapLatest { result ->
                        UiStateMapper().invoke(result)
                    }
            }
        } else {
            flowOf<SolnoLixUiState>(SolnoLixUiState.Loading)
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = SolnoLixUiState.Loading
    )

}
