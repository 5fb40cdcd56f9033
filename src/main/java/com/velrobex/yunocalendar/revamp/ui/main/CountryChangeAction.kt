/*
 * Navigates to the selected country's main route and reports it, but only when that route differs
 * from the current country code. Navigation pops to the start destination with saved state through
 * NavigateAction.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavController
import routes.CountrySelection
import app.calendar.main.MainRoute

internal class CountryChangeAction constructor(
    private val result: CountrySelection,
    private val countryCode: String,
    private val navigator: NavController,
    private val onChange: (MainRoute) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (result.mainRoute.route != countryCode) {
            navigator.navigate(
                route = result.mainRoute.route,
                builder = NavigateAction(
                    navigator = navigator,
                ),
            )
            // Runs only after navigate returns, so listeners see the new route.
            onChange.invoke(result.mainRoute)
        }
    }
}
