/*
 * Search bar states: empty, failed, or holding the query and whether search mode is on.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

sealed interface SearchState {

    object Empty : SearchState

    data class Error(
        val message: String? = null
    ) : SearchState

    data class Success(
        val searchQuery: String,
        val isSearchMode: Boolean
    ) : SearchState
}
