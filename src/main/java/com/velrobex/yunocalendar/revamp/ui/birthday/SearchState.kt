/*
 * Models a search screen as loading, success with a query plus search-mode and reminder flags, or
 * an error.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

sealed interface SearchState {
    object Loading: SearchState
    data class Success(
        val searchQuery: String,
        val isSearchMode: Boolean,
        val isReminderEnabled: Boolean
    ): SearchState
    data class Error(val message: String? = null): SearchState
}
