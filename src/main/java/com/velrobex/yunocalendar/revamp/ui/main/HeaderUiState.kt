/*
 * Header state has a single case, Loaded, and each of its user and text fields may be null.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import app.dialog.DialogText
import com.velrobex.auth.YunoUser

sealed class HeaderUiState {
    data class Loaded(
        val yunoUser: YunoUser?,
        val firstLineText: DialogText?,
        val secondLineText: DialogText?
    ): HeaderUiState()
}
