/*
 * Theme callback: it launches the theme change and, without waiting for it, sets themeValue to the
 * resource chosen by resolveIndex.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import account.TimeZoneHelper
import androidx.lifecycle.viewModelScope
import app.dialog.DialogText
import kotlinx.coroutines.launch

class SetThemeLambda(val viewModel: SettingsComposeViewModel) : (String) -> Unit {
    override fun invoke(selectedTheme: String) {
        viewModel.viewModelScope.launch {
            SetThemeCoroutine(viewModel, selectedTheme)()
        }
        // This is the same resolveIndex lookup the screen observer uses for its first theme label.
        val themeResId = TimeZoneHelper.resolveIndex(selectedTheme)
        viewModel.themeValue.value = DialogText.ResourceString(themeResId)
    }
}
