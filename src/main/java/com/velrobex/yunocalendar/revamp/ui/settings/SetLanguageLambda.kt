/*
 * Language-picker callback: it starts the language change in viewModelScope and at once puts the
 * selected code's display name into languageValue.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.lifecycle.viewModelScope
import app.util.LocaleUtils
import kotlinx.coroutines.launch
import app.util2.Logger2

class SetLanguageLambda(val viewModel: SettingsComposeViewModel) : (String) -> Unit {
    override fun invoke(selectedLanguageCode: String) {
        Logger2.log("setLanguage: $selectedLanguageCode")
        viewModel.viewModelScope.launch  {
            SetLanguageCoroutine(viewModel, selectedLanguageCode)()
        }
        // The label is computed from the context and the code, without waiting for the launched
        // coroutine.
        val displayLanguage = LocaleUtils.getLanguageDisplayName(viewModel.dataManager.getContext(), selectedLanguageCode)

        viewModel.languageValue.value = displayLanguage
    }
}
