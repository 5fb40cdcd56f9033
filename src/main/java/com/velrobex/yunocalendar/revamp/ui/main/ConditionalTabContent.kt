/*
 * Composable lambda that draws the bottom navigation bar for the given tab pages only for
 * non-premium users; premium users get no bar at all.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import tabs.MainTabPage
import androidx.navigation.NavHostController

class ConditionalTabContent(private val isPremium: Boolean, private val navController: NavHostController, private val tabPages: List<MainTabPage>) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        if (!isPremium) {
            // Tab clicks are handed to EmptyTabPageHandler, which ignores them.
            BottomNavigationBar(
                navController = navController,
                tabPages = tabPages,
                onClickTabPage = EmptyTabPageHandler,
            )
        }
    }
}
