package com.velrobex.yunocalendar.revamp.ui.main

/** The notes screen's reminder settings: the view opens them; nothing while no view is attached. */
class ViewNotifyM0Action(private val viewModel: Main2ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.view?.hideBanner()
    }
}
