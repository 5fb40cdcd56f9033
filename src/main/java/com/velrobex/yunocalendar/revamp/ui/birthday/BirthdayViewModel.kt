/*
 * Builds the birthday screen's state as StateFlows from the data manager and from mutable UI
 * inputs, and sends errors to the view. The search query, search mode, selected date, sign-in
 * state and last-update time feed birthdayUiState, which restarts the birthday query whenever the
 * query text changes and works out where the list should scroll. The top-bar state combines the
 * query, the search mode and a reminder flag. Each derived flow starts eagerly in viewModelScope,
 * so it collects from construction until the scope ends. The companion handleError chooses a
 * reaction by error type, which can mean logging out and posting EventBus events before it shows
 * the error.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import androidx.lifecycle.viewModelScope
import app.birthday2.BirthdayListItem
import app.birthday2.BirthdayUiData
import app.birthday2.toCalendar
import app.calendar.datamanager.UpcomingBirthdaysTransformSuspend
import kotlinx.coroutines.flow.flow
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.AuthorisationException
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import app.calendar.datamanager.DataManager
import java.util.Calendar
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import account.NTuple2
import account.NTuple4
import account.NTuple6
import app.base.ui.BaseAdsComposeViewModel

@OptIn(ExperimentalCoroutinesApi::class)
class BirthdayViewModel(
    dataManager: DataManager
) : BaseAdsComposeViewModel<Main2View>(dataManager) {
    /**
     * True while the profile flow emits a non-null profile. It reads false until the first
     * emission.
     */
    val isUserSignedIn: StateFlow<Boolean> = dataManager.observeUserProfile()
        .mapLatest { userProfile -> userProfile != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The UI writes the query here. Each new value cancels the running birthday query in
     * birthdayUiState and starts a new one.
     */
    val queryFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val searchQuery: StateFlow<String> = queryFlow.asStateFlow()

    val isSearchActiveFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSearchActive: StateFlow<Boolean> = isSearchActiveFlow.asStateFlow()

    /**
     * Starts at the moment of construction. Each change recomputes the scroll index against the
     * birthday list.
     */
    val selectedDateFlow: MutableStateFlow<Calendar> = MutableStateFlow(Calendar.getInstance())
    val selectedDate: StateFlow<Calendar> = selectedDateFlow.asStateFlow()

    val isRefreshingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = isRefreshingFlow.asStateFlow()

    val isDeleteDialogShownFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isDeleteDialogShown: StateFlow<Boolean> = isDeleteDialogShownFlow.asStateFlow()

    val isAddDialogShownFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isAddDialogShown: StateFlow<Boolean> = isAddDialogShownFlow.asStateFlow()

    val selectedBirthdayFlow: MutableStateFlow<BirthdayListItem?> = MutableStateFlow(null)
    val selectedBirthday: StateFlow<BirthdayListItem?> = selectedBirthdayFlow.asStateFlow()

    /**
     * True only when the first source emits exactly true and both reminder flags are on. A null or
     * false from the first source gives false.
     */
    private val reminderSettingsOnState: StateFlow<Boolean> = combine(
        dataManager.observeEventCountFlow(),
        dataManager.observeReminderSettings()
    ) { enabled, settings ->
        enabled == true && settings.reminderEnabled && settings.reminderBirthdays
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The last-update value from the data manager, 0 until it first emits. It reaches the UI data
     * as lastSync.
     */
    val ageState: StateFlow<Long> =
        dataManager.observeLastUpdate().stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    /**
     * Reads Loading only until all three inputs have emitted. Because they are StateFlows, that
     * happens almost at once.
     */
    val topBarUiState: StateFlow<SearchState> = combine(
        searchQuery,
        isSearchActive,
        reminderSettingsOnState
    ) { query, searchActive, reminderOn ->
        SearchState.Success(query, searchActive, reminderOn)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SearchState.Loading)

    /**
     * With flatMapLatest, a change of query drops the previous inner combine and its birthday
     * observation. Until every combined source has emitted once, the state stays Empty.
     */
    val birthdayUiState: StateFlow<BirthdayUiState> = searchQuery.flatMapLatest { query ->
        combine(
            flow { UpcomingBirthdaysTransformSuspend(dataManager.observeBirthdays(query)).invoke(this) },
            selectedDate,
            combine(isUserSignedIn, isSearchActive, ageState) { signedIn, searchActive, lastSync ->
                NTuple4(query, signedIn, searchActive, lastSync)
            }
        ) { birthdays, date, state ->
            val (queryText, signedIn, searchActive, lastSync) = state
            // Position of the first birthday after the selected date, less up to two items
            var scrollIndex = 0
            // The scroll position is computed only for the plain, unfiltered list. While
            // searching, or with query text, it stays 0.
            if (queryText.isEmpty() && !searchActive) {
                for (item in birthdays.second) {
                    val calendar = item.date.toCalendar()
                    // Each birthday is moved into the current year, not the selected date's year,
                    // before it is compared.
                    calendar?.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))
                    // Items whose date does not convert still advance the index. If no birthday
                    // falls after the date, scrollIndex ends at the list size.
                    if (calendar != null && calendar.after(date)) {
                        // Worked example: if the first later birthday is at index 5, scrollIndex
                        // becomes 3. At index 1 it becomes 0, and at index 0 it stays 0.
                        if (scrollIndex >= 2) {
                            scrollIndex -= 2
                        } else if (scrollIndex >= 1) {
                            scrollIndex--
                        }
                        break
                    }
                    scrollIndex++
                }
            }
            // The NTuple6 is destructured in the next step.
            NTuple6(queryText, birthdays, scrollIndex, signedIn, searchActive, lastSync)
        }.mapLatest { (queryText, birthdays, scrollIndex, signedIn, searchActive, lastSync) ->
            BirthdayUiState.Success(
                BirthdayUiData(
                    dataManager.getLocale(),
                    queryText,
                    searchActive,
                    birthdays.first,
                    birthdays.second,
                    scrollIndex,
                    signedIn,
                    lastSync
                )
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, BirthdayUiState.Empty)

    /**
     * Nothing in this class reads or writes this field.
     */
    var searchText = ""

    /**
     * Captured when the view model is created.
     */
    var today: Calendar = Calendar.getInstance()

    /** The selected date under the name the birthday actions use. */
    val _selectedDate: MutableStateFlow<Calendar> get() = selectedDateFlow

    /**
     * The named argument e selects an overload whose parameter is e, so the call does not come
     * back to this function.
     */
    fun handleError(ex: Exception) = handleError(e = ex)

    /** Shows [exception] with a try-again button that runs [onTryAgainClick]. */
    fun showError(exception: Exception, onTryAgainClick: () -> Unit) {
        // If no view is attached, nothing is shown.
        view?.showErrorWithRetry(exception, onTryAgainClick)
    }

    companion object {
        @JvmStatic
        fun handleError(model: BirthdayViewModel, error: Exception, onResumeOperation: () -> Unit) {
            // Some of the error types are Throwables that are not Exceptions
            val throwable: Throwable = error
            // The branches are tested in order, and only the first match runs.
            when {
                // HTTP authentication error
                throwable is AuthenticationThrowable -> {
                    // Logout runs in the background inside runCatching, so a failing logout is
                    // swallowed. The error is shown at once, without waiting for the logout.
                    model.viewModelScope.launch {
                        kotlin.runCatching { model.dataManager.logout() }
                    }
                    model.view?.showErrorWithRetry(error, onResumeOperation)
                }

                // Error codes 7 and 12 log the user out
                throwable is YunoCalendarThrowable && (throwable.errorCode == 7 || throwable.errorCode == 12) -> {
                    // The logout is launched and not awaited. The drawer and login events are
                    // posted, and the error is shown, before it completes.
                    model.viewModelScope.launch {
                        model.dataManager.logout()
                    }
                    EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                    EventBus.getDefault().post(ShowLoginStateEvent(model.getString(R.string.home_screen_logout_message)))
                    model.view?.showErrorWithRetry(error, onResumeOperation)
                }

                throwable is YunoCalendarThrowable && error is MyClientRequestException && (error.errorCode == 7 || error.errorCode == 12) -> {
                    model.viewModelScope.launch {
                        model.dataManager.logout()
                    }
                    EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                    EventBus.getDefault().post(ShowLoginStateEvent(model.getString(R.string.home_screen_logout_message)))
                    model.view?.showErrorWithRetry(error, onResumeOperation)
                }

                throwable !is YunoCalendarThrowable && error is AuthorisationException && error.message!!.contains("Unable to resolve host") -> {
                    // A host-resolution failure is replaced by a network-connection error built
                    // from the data manager's message. It is shown without a retry action.
                    model.view?.showError(NetworkConnectionException(model.dataManager.getNetworkErrorMessage()))
                }

                else -> {
                    // Any other error is shown with a retry that calls onResumeOperation.
                    model.view?.showErrorWithRetry(error, onResumeOperation)
                }
            }
        }
    }
}
