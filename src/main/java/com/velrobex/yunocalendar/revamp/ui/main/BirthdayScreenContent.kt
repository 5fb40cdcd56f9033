package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayScreen
import kotlin.jvm.functions.Function3

class BirthdayScreenContent(
    private val viewModel: Main2ViewModel,
    private val navController: androidx.navigation.NavHostController
): Function3<androidx.navigation.NavBackStackEntry,androidx.compose.runtime.Composer,Int,Unit> {
    /**
     * it and changed are ignored. Each composition builds a new ShowRemoveAdsAction bound to this
     * view model and controller.
     */
    override fun invoke(it: androidx.navigation.NavBackStackEntry, composer: androidx.compose.runtime.Composer, changed: Int) {
        BirthdayScreen(
            ShowRemoveAdsAction(
                viewModel = viewModel,
                navController = navController
            ),
            null,
            viewModel.view,
            composer,
            0,
            2
        )
    }
}
