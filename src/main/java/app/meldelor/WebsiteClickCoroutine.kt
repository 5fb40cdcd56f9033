package app.meldelor

import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorViewModel

internal suspend fun MeldeLorViewModel.websiteClick() {
    view?.showProgress()

    // Throws if no discovery has been loaded yet.
    val discoveryDayId = discovery_?.id!!

    if (dataManager.isDayHidden(discoveryDayId)) {
        view?.dismissProgressDialog()
    } else {
        view?.dismissProgressDialog()
    }

    // Opens the URL in both cases, after the dialog has closed.
    view?.openWebUrl(discovery_?.webUrl)
}
