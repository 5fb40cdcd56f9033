/*
 * Clears the view's search; a no-op while model.view is null.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class ClearSearchAction(
    val model: Main2ViewModel
) : () -> Unit {
    override fun invoke() {
        model.view?.run {
            clearSearch()
        }
    }
}
