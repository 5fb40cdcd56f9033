/*
 * Places the drawer body inside a Material 3 modal drawer sheet and passes the view model, state
 * holders, scope and drawer state through unchanged.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import kotlinx.coroutines.CoroutineScope

@Composable
fun MainScreenContent3(
    viewModel: Main2ViewModel,
    isLoading: MutableState<Boolean>,
    userProfileState: MutableState<UserProfile?>,
    purchaseState: MutableState<HeaderUiState>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
) {
    ModalDrawerSheet {
        // isLoading is passed as isVisible and purchaseState as headerState. These are the
        // caller's MutableState objects, so writes made inside the drawer are seen by the caller.
        ModalDrawerSheetContent(
            viewModel = viewModel,
            isVisible = isLoading,
            userProfileState = userProfileState,
            headerState = purchaseState,
            scope = coroutineScope,
            drawerState = drawerState,
        )
    }
}
