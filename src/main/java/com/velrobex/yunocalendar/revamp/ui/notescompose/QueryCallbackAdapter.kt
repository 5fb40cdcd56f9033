/*
 * Wraps a query callback so the query is passed on unchanged.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

class QueryCallbackAdapter(
    val onQueryChanged: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onQueryChanged(p1)
    }
}
