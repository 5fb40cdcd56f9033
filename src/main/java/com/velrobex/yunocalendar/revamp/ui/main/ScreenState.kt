/*
 * Initial, Refreshing and Empty carry no data; Error holds an optional message and Success holds
 * the page content.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import app.dialog.DialogText

sealed class ScreenState {
    object Initial: ScreenState()
    data class Error(
        val message: DialogText?
    ): ScreenState()
    object Refreshing: ScreenState()
    object Empty: ScreenState()
    data class Success(
        val data: ObdaTiaPageContentUiData
    ): ScreenState()
}
