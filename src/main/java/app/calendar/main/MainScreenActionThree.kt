/*
 * Callable that makes the same showLoadingIndicator call as MainScreenActionSix, and it is skipped
 * without a Main2View.
 */
package app.calendar.main

import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel

class MainScreenActionThree(val viewModel: Main2ViewModel): () -> Unit {
    override fun invoke() {
        (viewModel.view as? Main2View)?.showLoadingIndicator()
    }
}
