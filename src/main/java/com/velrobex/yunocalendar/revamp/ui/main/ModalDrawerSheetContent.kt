/*
 * Drawer sheet content that builds the drawer only while the visibility flag is true, from the
 * data manager's title, the current user profile and the header's two text lines. Two selection
 * handlers and a first-day-of-week sync action share the same view model, scope and drawer state.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import drawer.DrawerContent
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function3

class ModalDrawerSheetContent(
    private val viewModel: Main2ViewModel,
    private val isVisible: o0.p1_2<Boolean>,
    private val userProfileState: o0.g3_2<UserProfile?>,
    private val headerState: o0.g3_2<out NonBackendSupportedDrawerHeaderUiState>,
    private val scope: CoroutineScope,
    private val sheetState: l0.w0_2
): Function3<y.u_2,o0.i_2,Int,Unit> {
    override fun invoke(ModalDrawerSheet: y.u_2, composer: o0.i_2, changed: Int) {
        if(isVisible.getValue()) {
            // Header lines come from the Loaded state only; any other header state passes null for
            // both lines.
            DrawerContent(
                viewModel.dataManager.getDrawerTitle(),
                false,
                userProfileState.getValue(),
                (headerState.getValue() as? NonBackendSupportedDrawerHeaderUiState.Loaded)?.firstLineText,
                (headerState.getValue() as? NonBackendSupportedDrawerHeaderUiState.Loaded)?.secondLineText,
                MenuItemSelectedHandler2(
                    sheetState,
                    viewModel,
                    scope
                ),
                MenuItemSelectedHandler(
                    sheetState = sheetState,
                    viewModel = viewModel,
                    scope = scope,
                ),
                FirstDayOfWeekSync(viewModel),
                composer,
                512
            )
        }
    }
}
