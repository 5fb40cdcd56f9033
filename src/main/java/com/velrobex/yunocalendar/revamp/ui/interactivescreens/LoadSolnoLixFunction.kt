/*
 * Adapts a (year, showDetails) callback to the view model's loadSolnoLix call, always passing
 * false as the third argument.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

internal class LoadSolnoLixFunction(
    private val model: Interactive2ViewModel
) : (
    Int,
    Boolean
) -> Unit {
    override fun invoke(
        year: Int,
        showDetails: Boolean
    ) {
        model.loadSolnoLix(
            year,
            showDetails,
            false
        )
    }
}
