package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayScreen
import kotlin.jvm.functions.Function3

class BirthdayScreenContent(
    private val viewModel: Main2ViewModel,
    private val navController: x4.x_2
): Function3<x4.h_2,o0.i_2,Int,Unit> {
    /**
     * it and changed are ignored. Each composition builds a new ShowRemoveAdsAction bound to this
     * view model and controller.
     */
    override fun invoke(it: x4.h_2, composer: o0.i_2, changed: Int) {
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
