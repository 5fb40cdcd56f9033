package com.velrobex.yunocalendar.revamp.ui.main

import app.iap.api.PurchaseCallback

/** Result of the remove-ads purchase started from the settings: a bought product restarts the main screen without ads. */
class RemoveAdsClickedListener(private val viewModel: Main2ViewModel) : PurchaseCallback {
    override fun onSuccess(orderId: String) {
        viewModel.view?.restartToMain()
    }

    override fun onError(t: Throwable) {
        viewModel.showError(t)
    }
}
