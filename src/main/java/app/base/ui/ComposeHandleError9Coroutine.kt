/*
 * Invoking it saves a null user profile through the view model's data manager, clearing it.
 */
package app.base.ui

class ComposeHandleError9Coroutine(val viewModel: BaseAdsComposeViewModel<*>) {


    suspend operator fun invoke() {
        viewModel.dataManager.saveUserProfile(null)
    }
}
