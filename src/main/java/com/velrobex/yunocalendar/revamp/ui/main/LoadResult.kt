/*
 * A load is either still loading, done with tab-row data, or failed with a message that may be
 * null.
 */
package com.velrobex.yunocalendar.revamp.ui.main

sealed interface LoadResult {
    data class Success(val data: ObdaTiaTabRowUiData) : LoadResult
    data class Error(val message: String?) : LoadResult
    object LoadingState : LoadResult
}
