/*
 * Gathers the main screen's icon and label composable objects in one object, so callers reach each
 * one through a single name.
 */
package com.velrobex.yunocalendar.revamp.ui.main

object MainScreenComposables {

    val menuTabComposable = MenuTabComposable
    val discoverInfoComposable = DiscoverInfoComposable
    val searchDiscoverComposable = SearchDiscoverComposable
    val exitContinueComposable = ExitContinueComposable
    val settingsComposable = SettingsComposable
    val exitWebsiteComposable = ExitWebsiteComposable

}
