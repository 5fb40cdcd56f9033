/*
 * Clears the stored user profile by saving null through the view model's data manager.
 */
package app.base.ui

class ComposeHandleError8Coroutine(val viewModel: BaseAdsComposeViewModel<*>) {


    suspend operator fun invoke() {
        viewModel.dataManager.saveUserProfile(null)
    }
}
