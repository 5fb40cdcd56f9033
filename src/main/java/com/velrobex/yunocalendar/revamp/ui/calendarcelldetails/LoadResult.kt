/*
 * Models the stages of a load: idle, loading, failed with dialog text, or succeeded with two
 * string lists.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import app.dialog.DialogText

sealed interface LoadResult {
    object IdleState : LoadResult
    object LoadingState : LoadResult
    data class Error(val message: DialogText) : LoadResult

    data class Success(
        val data: Pair<List<String>, List<String>>,
    ) : LoadResult
}
