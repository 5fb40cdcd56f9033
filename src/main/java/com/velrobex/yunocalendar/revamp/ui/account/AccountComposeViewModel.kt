package com.velrobex.yunocalendar.revamp.ui.account

import account.compose.AccountScreenUiData
import account.compose.updateUserBirthday
import account.compose.updateUserName
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsComposeViewModel
import app.calendar.datamanager.DataManager
import app.dialog.DialogText
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.MainView2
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

    val navigator: MainView2? get() = mainScreenHost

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

            // The emailed PIN confirms the deletion; afterwards nobody is signed in.
            is AccountScreenEvent.OnConfirmRequestAccountDeletion ->
                navigator?.showPrompt(event.email) { _, pin ->
                    viewModelScope.launch {
                        try {
                            dataManager.deleteRemoteAccount(pin)
                            dataManager.saveUserProfile(null)
                            loadAccount()
                        } catch (e: Exception) {
                            handleError(e)
                        }
                    }
                }

            AccountScreenEvent.OnLogoutClick -> viewModelScope.launch {
                try {
                    dataManager.logout()
                    dataManager.saveUserProfile(null)
                    loadAccount()
                } catch (e: Exception) {
                    handleError(e)
                }
            }

            // A PIN is emailed; with it the main screen goes on to the new password.
            AccountScreenEvent.OnPasswordResetClick -> signedInEmail?.let { email ->
                viewModelScope.launch {
                    try {
                        dataManager.resetPassword(email, dataManager.getLocale().toLanguageTag())
                        navigator?.showPrompt(email, EmailPinCallback(this@AccountComposeViewModel))
                    } catch (e: Exception) {
                        handleError(e)
                    }
                }
            }

            is AccountScreenEvent.OnNameClick -> viewModelScope.launch {
                updateUserName(event.name, this@AccountComposeViewModel)
                loadAccount()
            }

            is AccountScreenEvent.OnBirthdayClick -> event.date?.let { date ->
                viewModelScope.launch {
                    updateUserBirthday(date, this@AccountComposeViewModel)
                    loadAccount()
                }
            }
        }
    }
}
