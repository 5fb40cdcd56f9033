package com.velrobex.yunocalendar.revamp.ui.onboarding

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.ui.BaseIapAdsViewModel2
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import onboardingnav.OnBoardingView

/**
 * The [ViewModel] used by [OnBoardingActivity].
 */
class OnBoardingViewModel(dataManager: DataManager, customTabsHelper: CustomTabsHelper) :
    BaseIapAdsViewModel2<OnBoardingView>(dataManager, customTabsHelper) {
    /** Shows the login layout in [OnBoardingActivity] */
    @JvmField
    val isLoginVisible = ObservableBoolean(false)

    /** Shows the register layout in [OnBoardingActivity] */
    @JvmField
    val isRegisterVisible = ObservableBoolean(false)

    /** Set while the continue button may be used in [OnBoardingActivity] */
    @JvmField
    val isContinueRequested = ObservableBoolean(false)

    /** Used to show the progress bar. */
    @JvmField
    val isProgressVisible = ObservableBoolean(false)

    /** Used to show the error layout. */
    @JvmField
    val isErrorVisible = ObservableBoolean(false)

    /** The title from the intent extras */
    @JvmField
    val title = ObservableField("")

    /** The body from the intent extras */
    @JvmField
    val body = ObservableField("")

    /** The image url from the intent extras */
    @JvmField
    val imageUrl = ObservableField("")

    /** The website url from the intent extras */
    @JvmField
    val websiteUrl = ObservableField("")

    /** Hide the image view if no image is available */
    @JvmField
    val hasImage = ObservableBoolean(false)

    /** Hide the website view if no website is available */
    @JvmField
    val hasWebsite = ObservableBoolean(false)

    @JvmField
    val toastMessage = ObservableField("")

    /**
     * The loading indicator starts off for this screen; only refresh is enabled.
     */
    init {
        loadingEnabled = false
        refreshEnabled = true
    }

    /** A data update runs while the progress layout shows. */
    fun isDataUpdateInProgress(): Boolean = isProgressVisible.get()

    fun hasTitle(): Boolean = hasTitle(this)

    suspend fun checkAccountExists(): Boolean = checkAccountExists(this)

    /** Reset the layouts and navigate to the Main Screen. */
    fun resetAndNavigate() {
        // Clears every overlay state before leaving, so the layouts are not left showing if this
        // view model is reused.
        isLoginVisible.set(false)
        isRegisterVisible.set(false)
        isContinueRequested.set(false)
        isProgressVisible.set(false)
        isErrorVisible.set(false)
        refreshEnabled = true
        // A missing view makes this a no-op, so the view must be attached before this is called.
        view?.openMainActivity()
    }

    companion object {
        /**
         * Shows the register layout when [DataManager.hasPendingChanges] returns false.
         */
        suspend fun checkAccountExists(
            onboardingViewModel: OnBoardingViewModel
        ): Boolean {
            // Returns true only when the register layout was shown, so the caller stops its checks
            // there.
            val hasPendingChanges = onboardingViewModel.dataManager.hasPendingChanges()
            // No pending changes shows only the register layout and hides login, progress and
            // error.
            if (!hasPendingChanges) {
                onboardingViewModel.isLoginVisible.set(false)
                onboardingViewModel.isRegisterVisible.set(true)
                onboardingViewModel.isProgressVisible.set(false)
                onboardingViewModel.isErrorVisible.set(false)
                return true
            }
            return false
        }

        /** Checks if a title is available from the intent extras. */
        fun hasTitle(onboardingViewModel: OnBoardingViewModel): Boolean {
            // An empty or null title counts as absent: it returns false and leaves all flags
            // untouched.
            return if (!TextUtils.isEmpty(onboardingViewModel.title.get())) {
                onboardingViewModel.isLoginVisible.set(false)
                onboardingViewModel.isRegisterVisible.set(false)
                // With a title present, only the progress layout is shown.
                onboardingViewModel.isProgressVisible.set(true)
                onboardingViewModel.isErrorVisible.set(false)
                true
            } else {
                false
            }
        }

        /**
         * Shows the continue state and runs the data check in the background.
         */
        suspend fun showOfflineState(
            onboardingViewModel: OnBoardingViewModel
        ): Boolean {
            // Turns on isContinueRequested, which onContinueClicked needs before it will navigate.
            onboardingViewModel.isLoginVisible.set(false)
            onboardingViewModel.isRegisterVisible.set(false)
            onboardingViewModel.isContinueRequested.set(true)
            onboardingViewModel.isProgressVisible.set(false)
            onboardingViewModel.isErrorVisible.set(false)
            // The check runs on the IO dispatcher, and its result is returned to the caller.
            return withContext(Dispatchers.IO) {
                onboardingViewModel.dataManager.hasPendingChanges()
            }
        }
    }
}
