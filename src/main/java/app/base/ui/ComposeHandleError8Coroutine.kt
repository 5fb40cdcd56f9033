package app.base.ui

class ComposeHandleError8Coroutine(val viewModel: BaseIapAdsComposeViewModel<BaseAdsView>) {


    suspend operator fun invoke() {
        // Saving a null profile clears the stored user profile entirely.
        viewModel.dataManager.saveUserProfile(null)
    }
}
