package com.velrobex.yunocalendar.revamp.ui.main

class ShowMessageAction(private val viewModel: Main2ViewModel, private val message: String): () -> Unit {
    override fun invoke() {
        // Passes message unchanged to openUrl; does nothing while view is null.
        viewModel.view?.openUrl(message)
    }
}

/** After the start-up version prompt, its link opens. */
typealias ShowOnLaunchWebsiteContinuation = ShowMessageAction
