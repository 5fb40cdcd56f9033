/*
 * Renders the body slot of the main scaffold: a Surface padded by the scaffold's inner padding and
 * filled with the app background colour, holding the main screen content. The constructor captures
 * every input once, and invoke passes them straight through to MainScreenContent in the same
 * order. The parameter lists of both must therefore be kept aligned.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavController
import com.velrobex.francecalendar.R
import tabs.TabPage
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import kotlinx.coroutines.CoroutineScope

/**
 * isEnabled and selectedTab are plain values fixed when this object is built, while the State and
 * MutableState fields carry values that can change after construction.
 */
class MainScaffoldContent(
    private val isEnabled: Boolean,
    private val navController: NavController,
    private val menuItems: List<TabPage>,
    private val viewModel: Main2ViewModel,
    private val onAddClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onActionItemClick: (action: MainScreenActionItem, year: Int, month: Int, day: Int) -> Unit,
    private val onMoreInfoClick: (MoreInfo, pageId: String) -> Unit,
    private val showPrompt: MutableState<Boolean>,
    private val selectedTab: Int,
    private val todayLabel: State<String>,
    private val languageCode: MutableState<String>,
    private val drawerState: DrawerState,
    private val coroutineScope: CoroutineScope,
    private val isDrawerOpen: State<Boolean>,
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // innerPadding comes from the enclosing Scaffold and keeps the content clear of its bars;
        // without it the content would sit underneath them.
        return Surface(
            modifier = Modifier.padding(innerPadding),
            color = colorResource(R.color.background)
        ) {
            // Arguments are positional, so reordering either signature would silently mismatch
            // same-typed parameters such as the two () -> Unit callbacks or the two State<Boolean>
            // values.
            MainScreenContent(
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
                isDrawerOpen
            )
        }
    }
}
