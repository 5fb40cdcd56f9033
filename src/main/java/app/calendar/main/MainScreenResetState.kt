/*
 * Callable that marks the view-model as on its first launch and clears the app-update prompt flag,
 * keeping the other fields of the home state.
 */
package app.calendar.main

import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel
import kotlinx.coroutines.flow.update

class MainScreenResetState(val viewModel: Main2ViewModel): () -> Unit {
    override fun invoke() {
        viewModel.isFirstLaunch = true
        viewModel.homePageState.update {
            viewModel.homePageState.value.copy(
                shouldShowAppUpdatePrompt = false
            )
        }
    }
}
