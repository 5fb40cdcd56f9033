/*
 * Holds the top bar title load result as not started, failed, or loaded; Initial returns the
 * single LoadStateInitial object.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import app.dialog.DialogText
import app.interactive.flow.InteractiveScreenTopBarTitleUiData

sealed interface LoadState {
    object LoadStateInitial : LoadState
    data class Error(val message: DialogText) : LoadState
    data class Success(val data: InteractiveScreenTopBarTitleUiData): LoadState

    companion object {
        val Initial: LoadState get() = LoadStateInitial
    }
}
