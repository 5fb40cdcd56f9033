/*
 * Models the tab row as not loaded, failed with an optional message, or loaded with the data that
 * swipes read.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import app.dialog.DialogText
import app.interactive.flow.ScrollableTabRowUiData

sealed interface ScrollableTabRowUiState {
    object ScrollableTabRowInitial : ScrollableTabRowUiState
    data class Error(val message: DialogText?) : ScrollableTabRowUiState
    data class Success(val data: ScrollableTabRowUiData) : ScrollableTabRowUiState
}
