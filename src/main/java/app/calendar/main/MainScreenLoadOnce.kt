/*
 * Callable that runs the given hook on every call. On the first call for a view-model, it also
 * shows the no-internet view and starts the non-calendar month load.
 */
package app.calendar.main

import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.ui.main.LoadNonCalendarMonthCoroutine
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel
import kotlinx.coroutines.launch

class MainScreenLoadOnce(val onBeforeLoad: () -> Unit, val viewModel: Main2ViewModel): () -> Unit {
    override fun invoke() {
        onBeforeLoad()
        // The flag is set before the launch, so a second call made while the load is still running
        // skips this block.
        if(!viewModel.isInitialised) {
            viewModel.isInitialised = true
            (viewModel.view as? Main2View)?.showNoInternet()
            // The load runs in viewModelScope and is cancelled when the view-model is cleared.
            viewModel.viewModelScope.launch { LoadNonCalendarMonthCoroutine(viewModel) }
        }
    }
}
