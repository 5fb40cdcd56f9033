package obdator

import com.velrobex.yunocalendar.revamp.ui.obdator.ObdaTorViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The referral form's first load, as the block the activity launches: the user's referral goes to
 * the view model, then the progress dialog closes; a failure goes to the view model's handleError.
 * [continuation] is unused (callers pass null).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ObdaTorLoadTask(viewModel: ObdaTorViewModel, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    try {
        viewModel.referral = viewModel.dataManager.getReferral()
    } catch (e: Exception) {
        viewModel.handleError(e)
    }
    viewModel.view?.dismissProgressDialog()
}
