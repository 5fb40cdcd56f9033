/*
 * Builds the main screen's Material3 Scaffold from one set of captured inputs and fans them out to
 * three slots: a top bar from MainScreenContent4, a bottom bar from ConditionalTabContent, and the
 * body from MainScaffoldContent. Each slot object is created afresh whenever its lambda composes
 * and is invoked immediately. The top bar and body receive the same drawer state, coroutine scope,
 * prompt flag and language state, so both act on those shared instances.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import app.dialog.DialogText
import tabs.TabPage
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor order differs from MainScaffoldContent's, and arguments are matched by position
 * in each call below, so check both lists when adding or moving a field.
 */
class MainScreenContent2(
    private val state: State<DialogText>,
    private val viewModel: Main2ViewModel,
    private val showPrompt: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState,
    private val todayLabel: State<String>,
    private val languageCode: MutableState<String>,
    private val isDrawerOpen: State<Boolean>,
    private val isFirstLoad: State<Boolean>,
    private val isEnabled: Boolean,
    private val navController: NavController,
    private val menuItems: List<TabPage>,
    private val onAddClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onActionItemClick: (action: MainScreenActionItem, year: Int, month: Int, day: Int) -> Unit,
    private val onMoreInfoClick: (MoreInfo, pageId: String) -> Unit,
    private val selectedTab: Int,
    private val isLoaded: State<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // The Scaffold measures the top and bottom bars first and passes the remaining space to
        // the content lambda as padding.
        return Scaffold(
            topBar = {
                MainScreenContent4(
                    state,
                    viewModel,
                    showPrompt,
                    coroutineScope,
                    drawerState,
                    todayLabel,
                    languageCode,
                    isDrawerOpen,
                    isFirstLoad
                ).invoke(currentComposer, 0)
            },
            bottomBar = {
                ConditionalTabContent(isEnabled, navController, menuItems).invoke(currentComposer, 0)
            },
            content = { padding ->
                MainScaffoldContent(
                    isEnabled,
                    navController,
                    menuItems,
                    viewModel,
                    onAddClick,
                    onSettingsClick,
                    onActionItemClick,
                    onMoreInfoClick,
                    showPrompt,
                    selectedTab,
                    todayLabel,
                    languageCode,
                    drawerState,
                    coroutineScope,
                    isLoaded
                ).invoke(padding)
            }
        )
    }
}
