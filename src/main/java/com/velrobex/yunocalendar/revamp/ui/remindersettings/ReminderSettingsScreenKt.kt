/*
 * Builds the reminder settings screen: the stateful entry point feeds the view model's state and a
 * MainView2 host into the stateless content, which draws the themed scaffold and top bar and hands
 * everything to the body overload. The host view is attached to the view model after the first
 * composition. Every click handler except back reaches the host through that nullable reference.
 */
package com.velrobex.yunocalendar.revamp.ui.remindersettings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.ui.main.MainView2
import app.reminder.ui.ReminderSettingsComposables
import kotlinx.coroutines.launch
import theme.AppThemeDefault
import theme.topBarColor

@Composable
fun ReminderSettingsScreen(
    onBackClick: () -> Unit,
    reminderUserPreferencesDataStore: DataStore<Preferences>,
    model: ReminderSettingsViewModel = hiltViewModel(),
    view: MainView2
) {
    // A constant key makes this run once when the screen enters composition, not on each
    // recomposition; until it runs, model.view is null and the safe calls below do nothing.
    LaunchedEffect(true) {
        model.view = view
    }
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // The permission click navigates up first and then opens settings, in that order; the time
    // picker is shown from a coroutine launched in viewModelScope rather than a composition scope.
    ReminderSettingsContent(
        uiState = uiState,
        reminderUserPreferencesDataStore = reminderUserPreferencesDataStore,
        onRequestNotificationPermissionClick = {
            model.view?.navigateUp()
            model.view?.openSettings()
        },
        setReminderTimeClicked = {
            model.viewModelScope.launch { model.view?.showReminderTimePicker() }
        },
        onDownloadChineseLunarAppClicked = { model.view?.showLoading2() },
        onBackClick = onBackClick
    )
}

/**
 * Keeps no state of its own, so it can be driven by any state and callbacks; the scaffold's inner
 * padding is forwarded so the body can place itself below the top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReminderSettingsContent(
    uiState: ReminderSettingsState,
    reminderUserPreferencesDataStore: DataStore<Preferences>,
    onRequestNotificationPermissionClick: () -> Unit,
    setReminderTimeClicked: () -> Unit,
    onDownloadChineseLunarAppClicked: () -> Unit,
    onBackClick: () -> Unit
) {
    AppThemeDefault {
        // Read here, inside the composable scope, so the body overload can take the context as a
        // plain parameter.
        val context = LocalContext.current
        Scaffold(
            topBar = {
                TopAppBar(
                    title = ReminderSettingsComposables.title,
                    navigationIcon = {
                        IconButton(onClick = onBackClick, content = ReminderSettingsComposables.backIcon)
                    },
                    actions = ReminderSettingsComposables.actions,
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = topBarColor()
                    )
                )
            }
        ) { innerPadding ->
            ReminderSettingsContent(
                innerPadding = innerPadding,
                uiState = uiState,
                reminderUserPreferencesDataStore = reminderUserPreferencesDataStore,
                context = context,
                setReminderTimeClicked = setReminderTimeClicked,
                onDownloadChineseLunarAppClicked = onDownloadChineseLunarAppClicked,
                onButtonClick = onRequestNotificationPermissionClick
            )
        }
    }
}
