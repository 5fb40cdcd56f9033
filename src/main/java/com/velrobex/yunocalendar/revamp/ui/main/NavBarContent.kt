package com.velrobex.yunocalendar.revamp.ui.main

import a4.h_2 as DataStoreHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import e4.d_2
import homesettings.HomeSettingsScreen
import x4.h_2
import x4.x_2

/**
 * Builds the home settings screen; the h_2 argument is unused, and refresh goes through the
 * navigation controller.
 */
class NavBarContent(private val bannerState: DataStoreHolder<d_2>, private val viewModel: Main2ViewModel, private val navController: x_2) : (h_2, Composer, Int) -> Unit {
    @Composable
    override fun invoke(it: h_2, composer: Composer, changed: Int) {
        HomeSettingsScreen(
            RefreshNavAction(navController),
            bannerState,
            view = viewModel.view
        )
    }
}
