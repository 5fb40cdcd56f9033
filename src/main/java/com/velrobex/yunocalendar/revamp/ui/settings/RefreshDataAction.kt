/*
 * Click callback that shows the loading indicator, then launches LogoutUserContinuation on the
 * model's viewModelScope.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import kotlinx.coroutines.launch

class RefreshDataAction(private val model: SettingsComposeViewModel) : Function0<Unit> {
    override operator fun invoke() {
        (model.view as Main2View?)?.showLoading()
        // Only the indicator call runs synchronously; the continuation runs later on the scope.
        model.viewModelScope.launch {
            LogoutUserContinuation(model)()
        }
    }
}
