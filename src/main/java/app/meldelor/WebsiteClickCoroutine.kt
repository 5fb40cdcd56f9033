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
    view?.openWebUrl(discovery_!!.webUrl)
}

/** The website click as the block the details layout launches in the view model's scope. */
class WebsiteClickCoroutine(
    private val viewModel: MeldeLorViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.websiteClick()
}
