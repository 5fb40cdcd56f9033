/*
 * Suspends while asking the view model whether the Ramadan schedule banner should show.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class RamadanScheduleBannerContinuation(
    private val viewModel: Main2ViewModel
) {
    suspend operator fun invoke(): Boolean {
        return viewModel.getShouldShowRamadanScheduleBanner()
    }
}
