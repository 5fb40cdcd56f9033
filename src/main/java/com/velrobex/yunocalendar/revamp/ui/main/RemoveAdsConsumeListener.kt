/*
 * Reacts to the result of consuming the remove-ads purchase. On success it logs, shows a snackbar
 * and restarts to the main screen. On failure it logs the error and shows it.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import billing.ConsumeListener
import app.util2.Logger2

class RemoveAdsConsumeListener(private val viewModel: Main2ViewModel) : ConsumeListener {
    override fun onConsumeSuccess() {
        Logger2.debug("consumeRemoveAds onConsumeSuccess")
        viewModel.view?.showSnackbar("DEBUG ONLY FEATURE: Consuming Remove Ads Success")
        viewModel.view?.restartToMain()
    }

    override fun onConsumeFailed(e: Throwable) {
        Logger2.error("onConsumeFailed onConsumeFailed: $e")
        // A message that contains the not-purchased text also restarts to main before the error is
        // shown; any other message only shows the error.
        if (e.message?.contains("User purchase history not available") == true) {
            // Without a purchase history there is nothing to restart; only the error is shown
        } else if (e.message?.contains("Fail to consume product because product is not purchased.") == true) {
            viewModel.view?.restartToMain()
        }
        viewModel.showError(e)
    }
}
