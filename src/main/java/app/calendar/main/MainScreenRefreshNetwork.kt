/*
 * Callable that starts a calendar-data update only when the device reports a connected active
 * network. Without one, it shows a dialog with the network-error string. With one, it clears the
 * data-update prompt flag, shows the loading view and launches the update.
 */
package app.calendar.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.viewModelScope
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel
import com.velrobex.yunocalendar.revamp.ui.main.UpdateCalendarDataCoroutine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainScreenRefreshNetwork(val viewModel: Main2ViewModel): () -> Unit {
    override fun invoke() {
        val context: Context = viewModel.dataManager.context
        val cm: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo?
        activeNetworkInfo = cm.activeNetworkInfo
        // A null active network counts as disconnected, the same as a network that is present but
        // not connected.
        val isConnected =
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        if (!isConnected) {
            (viewModel.view as? Main2View)?.showTextDialog("", viewModel.getString(R.string.network_error))
        } else {
            // Only shouldShowDataUpdatePrompt changes here, because copy keeps every other field
            // of the current home state.
            viewModel.homePageState.update {
                viewModel.homePageState.value.copy(
                    shouldShowDataUpdatePrompt = false
                )
            }
            (viewModel.view as? Main2View)?.showLoading()
            // The update runs in viewModelScope, so it is cancelled if the view-model is cleared
            // before it finishes.
            viewModel.viewModelScope.launch { UpdateCalendarDataCoroutine(viewModel).run() }
        }
    }
}
