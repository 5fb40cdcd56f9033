/*
 * Handles the next-month button by launching NextMonthClickCoroutine on the view model's scope. It
 * passes the launched coroutine's own scope to invoke.
 */
package app.calendar.main

import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel
import com.velrobex.yunocalendar.revamp.ui.main.NextMonthClickCoroutine
import kotlinx.coroutines.launch

internal class ReloadHandler(
    private val viewModel: Main2ViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch { NextMonthClickCoroutine(viewModel).invoke(this) }
    }
}
