/*
 * Forwards each back and navigate callback from the feedback view model to the details view
 * model's navigator, and does nothing while that navigator is null.
 */
package app.almanac2

import com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsViewModel
import app.feedback2.FeedbackViewModel

class AlmanacDetailsListener(private val viewModel: AlmanacDetailsViewModel): FeedbackViewModel.Listener {

    override fun onBack() {
        viewModel.navigator?.navigateBack()
    }

    override fun onNavigate(almanacEventTitleENorFR: String, eventExternalLink: String) {
        viewModel.navigator?.navigateTo(almanacEventTitleENorFR, eventExternalLink)
    }

}
