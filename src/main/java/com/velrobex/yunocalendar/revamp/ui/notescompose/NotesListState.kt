/*
 * States of the year tab row: empty, failed with an optional message, or loaded with the tab row
 * data.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import notes.compose.ScrollableTabRowUiData

sealed interface NotesListState {

    object Empty : NotesListState
    data class Error(
        val message: String? = null
    ) : NotesListState

    data class Success(
        val data: ScrollableTabRowUiData
    ) : NotesListState
}
