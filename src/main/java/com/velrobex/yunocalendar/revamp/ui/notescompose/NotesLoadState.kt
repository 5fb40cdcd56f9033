/*
 * States of loading notes: empty, failed with an optional message, or loaded with the notes data.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import notesui.NotesUiData as NotesData

sealed interface NotesLoadState {

    object Empty : NotesLoadState

    data class Error(
        val message: String? = null
    ) : NotesLoadState

    data class Success(
        val data: NotesData
    ) : NotesLoadState
}
