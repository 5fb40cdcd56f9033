package app.calendar.main

import androidx.lifecycle.viewModelScope
import app.home.sections.QuickAccessType
import app.navigation.Screen
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel
import com.velrobex.yunocalendar.revamp.ui.main.ReferralPromptCoroutine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import prefs.PreferenceStore

/** The preference that records that the reminder setup prompt was answered. */
private const val ASKED_ABOUT_REMINDER = "ASKED_ABOUT_REMINDER_SETTINGS_V3"

/** Closes the calendar-data update prompt; it stays closed while the screen lives. */
class ShowLoadingState(private val viewModel: Main2ViewModel) : () -> Unit {
    override fun invoke() = viewModel.dismissDataUpdatePrompt()
}

/** Closes the referral prompt. */
class DismissReferralPrompt(private val viewModel: Main2ViewModel) : () -> Unit {
    override fun invoke() = viewModel.homePageState.update { it.copy(shouldShowReferralPrompt = false) }
}

/** Answers the referral prompt: loads the user's settings, then opens the referral screen. */
class LoadDataAction(private val viewModel: Main2ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.view.showLoading()
        viewModel.viewModelScope.launch { ReferralPromptCoroutine(viewModel).invoke() }
    }
}

/** Answers the notification prompt: the notification settings open. */
class ShowDialogs(private val viewModel: Main2ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearDialogState()
        viewModel.screenNavigator.navController?.navigate(Screen.ReminderSettings.route)
    }
}

/** Closes the notification prompt. */
class RefreshView(private val viewModel: Main2ViewModel) : () -> Unit {
    override fun invoke() = viewModel.clearDialogState()
}

/** Answers the reminder setup prompt: it is not asked again, and the reminder settings open. */
class OnStartupAction(private val viewModel: Main2ViewModel) : () -> Unit {
    override fun invoke() {
        MarkReminderAsked(viewModel).invoke()
        viewModel.screenNavigator.navController?.navigate(Screen.ReminderSettings.route)
    }
}

/** Closes the reminder setup prompt for good. */
class MarkReminderAsked(private val viewModel: Main2ViewModel) : () -> Unit {
    override fun invoke() {
        PreferenceStore.putBoolean(viewModel.dataManager.getContext(), ASKED_ABOUT_REMINDER, true)
        viewModel.homePageState.update { it.copy(shouldShowSetupReminderPrompt = false) }
    }
}

/** Opens the year pages, where the Ramadan months of the schedule banner are. */
class LoadGalleryItem(private val viewModel: Main2ViewModel) : () -> Unit {
    override fun invoke() = viewModel.view.openYears()
}

/** The discover banner opens the discover tab, as its quick access tile does. */
class NavigateToDiscover(private val onQuickAccessClick: (QuickAccessType) -> Unit) : () -> Unit {
    override fun invoke() = onQuickAccessClick(QuickAccessType.DISCOVER)
}
