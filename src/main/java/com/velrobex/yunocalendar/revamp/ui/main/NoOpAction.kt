/*
 * A no-argument action that does nothing; the held view model is never read.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class NoOpAction constructor(
    private val viewModel: Main2ViewModel,
) : Function0<Unit> {
    override fun invoke() {
    }
}
