package com.velrobex.yunocalendar.revamp.ui.main

/** The notes screen's sign-in: the view starts the login; nothing while no view is attached. */
class ViewNotifyV2Action(private val viewModel: Main2ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.view?.showLogin()
    }
}
