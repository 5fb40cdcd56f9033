/*
 * Invoking it calls syncAll on the view model's data manager from a suspend context.
 */
package app.base.ui

class ComposeRefetchEventsCoroutine(val viewModel: BaseAdsComposeViewModel<*>) {


    suspend operator fun invoke() {
        viewModel.dataManager.syncAll()
    }
}
