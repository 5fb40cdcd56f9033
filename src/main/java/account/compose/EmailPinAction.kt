/*
 * Wraps the view model as a (String, String) callback that launches emailPinCoroutine with the pin
 * in viewModelScope, which cancels it when the view model is cleared.
 */
package account.compose

import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.ui.account.AccountComposeViewModel
import kotlinx.coroutines.launch

class EmailPinAction(private val viewModel: AccountComposeViewModel) : (String, String) -> Unit {
    override fun invoke(email: String, pin: String) {
        viewModel.viewModelScope.launch {
            viewModel.emailPinCoroutine(pin)
        }
    }
}
