package com.velrobex.yunocalendar.revamp.ui.account

import account.compose.AccountScreenUiData
import account.compose.logoutAllDevicesCoroutine
import account.compose.logoutCoroutine
import account.compose.postDeleteLogoutCoroutine
import account.compose.requestAccountDeletion
import android.app.Activity
import android.content.Intent
import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordActivity
import account.compose.updateUserBirthday
import account.compose.updateUserName
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsComposeViewModel
import app.calendar.datamanager.DataManager
import app.dialog.DialogText
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.main.MainView2
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The Compose account screen inside the main screen: the signed-in profile, name and birthday
 * edits, password reset, logout and the account deletion request.
 */
class AccountComposeViewModel(
    dataManager: DataManager,
) : BaseAdsComposeViewModel<MainView2>(dataManager) {

    /** The main screen hosting this screen; it shows the dialogs and prompts. */
    var mainScreenHost: MainView2? = null
        set(value) { field = value; value?.let { view = it } }

    val navigator: MainView2? get() = mainScreenHost

    /** The host and the data manager under the names the account jobs (account/compose) use. */
    val accountScreenFunctionBox: MainView2? get() = mainScreenHost
    val api: DataManager get() = dataManager
    fun showError(e: Exception) = handleError(e)

    val uiState = MutableStateFlow<AccountScreenUiState>(AccountScreenUiState.Loading)
    val accountUiState: StateFlow<AccountScreenUiState> = uiState.asStateFlow()

    init {
        loadAccount()
    }

    /** Shows the signed-in profile, or an error when nobody is signed in. */
    fun loadAccount() {
        val profile = dataManager.getSignedInUser()
        uiState.value = if (profile == null) {
            AccountScreenUiState.Error(DialogText.ResourceString(R.string.error_occurred))
        } else {
            AccountScreenUiState.Success(
                AccountScreenUiData(
                    userProfile = profile,
                    locale = dataManager.getLocale(),
                    isPasswordRelatedFunctionVisible = profile.loginType == "EMAIL_PASSWORD"
                )
            )
        }
    }

    private val signedInEmail: String?
        get() = (uiState.value as? AccountScreenUiState.Success)?.data?.userProfile?.email

    fun onEvent(event: AccountScreenEvent) {
        when (event) {
            AccountScreenEvent.OnBackClick, AccountScreenEvent.OnDismissDialog,
            AccountScreenEvent.OnNavigateUpClick, AccountScreenEvent.OnRetryClick,
            AccountScreenEvent.OnEditClick -> loadAccount()

            AccountScreenEvent.OnDeleteAccountClick -> signedInEmail?.let {
                uiState.value = AccountScreenUiState.RequestAccountDeletion(it)
            }

            // The server emails a PIN; the entered PIN confirms the deletion (deleteAccountWithPin).
            is AccountScreenEvent.OnConfirmRequestAccountDeletion -> viewModelScope.launch {
                requestAccountDeletion(event.email)
                loadAccount()
            }

            // Signed out, the sign-out leaves the page (openSearch); a failed sign-out stays on it.
            AccountScreenEvent.OnLogoutClick -> viewModelScope.launch {
                logoutCoroutine()
                if (dataManager.getSignedInUser() != null) loadAccount()
            }

            // A PIN is emailed; with it the main screen goes on to the new password.
            AccountScreenEvent.OnPasswordResetClick -> viewModelScope.launch {
                RequestResetPasswordCoroutine(this@AccountComposeViewModel).run()
            }

            // The signed-in user changes the password with the current one.
            AccountScreenEvent.OnChangePasswordClick -> (navigator as? Activity)?.let {
                it.startActivity(Intent(it, ChangePasswordActivity::class.java))
            }

            AccountScreenEvent.OnReferralClick -> navigator?.showEmptyState()

            // More: sign out of every device, or ask to delete the account.
            AccountScreenEvent.OnMoreClick -> navigator?.showActionList(
                null,
                listOf(DialogText.ResourceString(R.string.logout_all_devices), DialogText.ResourceString(R.string.account_delete_request_title)),
            ) { index ->
                if (index == 0) viewModelScope.launch { logoutAllDevicesCoroutine(); loadAccount() }
                else onEvent(AccountScreenEvent.OnDeleteAccountClick)
            }

            // The name row asks for the new name (showing the current one), then sends it.
            is AccountScreenEvent.OnNameClick -> (navigator as? Main2Activity)?.showInputDialog(event.name, R.string.account_screen_name_label) { _, name ->
                viewModelScope.launch {
                    updateUserName(name, this@AccountComposeViewModel)
                    loadAccount()
                }
            }

            // The date of birth row picks a date (from the stored one, else today), then sends it.
            is AccountScreenEvent.OnBirthdayClick -> (event.date ?: LocalDate.now()).let { date ->
                navigator?.showDateRangePicker(dataManager.getLocale(), 0, date, date, date) { picked ->
                    viewModelScope.launch {
                        updateUserBirthday(picked, this@AccountComposeViewModel)
                        loadAccount()
                    }
                }
            }
        }
    }

    /** Deletes the account with the emailed [pin]; then the post-delete logout runs and leaves the page. */
    suspend fun deleteAccountWithPin(pin: String) {
        try {
            val response = dataManager.deleteRemoteAccount(pin)
            if (response.hasError()) {
                view?.showDismissibleDialog(DialogText.ResourceString(R.string.error_title), DialogText.DynamicString(response.message))
            } else {
                postDeleteLogoutCoroutine()
            }
        } catch (e: Exception) {
            handleError(e)
        }
        if (dataManager.getSignedInUser() != null) loadAccount()
    }

    /** The PIN step of the deletion ([account.compose.EmailPinAction]). */
    suspend fun emailPinCoroutine(pin: String) = deleteAccountWithPin(pin)
}
