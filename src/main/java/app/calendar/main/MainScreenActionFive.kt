/*
 * Callable that asks the view-model's view to open years, and it does nothing without a Main2View.
 */
package app.calendar.main

import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel

class MainScreenActionFive(val viewModel: Main2ViewModel): () -> Unit {
    override fun invoke() {
        (viewModel.view as? Main2View)?.openYears()
    }
}
