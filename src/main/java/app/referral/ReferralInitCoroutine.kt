/*
 * Loads the user's referral and fills the referral screen's view model from it. On failure it
 * closes the progress dialog and shows an error alert. On success it stores the referral and sets
 * the code, title, remaining-days and claimable-days texts. It then sets the loading and share
 * state from the signed-in profile or from a subscription check.
 */
package app.referral

import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.referral.ReferralViewModel
import kotlin.math.ceil
import kotlin.math.floor

class ReferralInitCoroutine(private val referralViewModel: ReferralViewModel) {

    suspend operator fun invoke() {
        val fetchedReferral = referralViewModel.dataManager.getReferral()
        if (fetchedReferral == null) {
            referralViewModel.view?.dismissProgressDialog()
            referralViewModel.view?.showAlert(
                referralViewModel.getString(R.string.error_title),
                referralViewModel.getString(R.string.error_occurred),
                ErrorDialogListener(referralViewModel)
            )
        } else {
            referralViewModel.view?.dismissProgressDialog()
            referralViewModel.referral = fetchedReferral
            referralViewModel.codeText.set(fetchedReferral.code)
            referralViewModel.titleText.set(
                referralViewModel.getString(
                    R.string.referral_screen_description,
                    referralViewModel.getString(R.string.toolbar_app_name),
                    fetchedReferral.awardedDaysPerReferral
                )
            )
            // Partial days round up, so 25 hours give 2 days.
            val remainingDays = ceil(fetchedReferral.remainingHours / 24f).toInt()
            referralViewModel.messageText.set(
                referralViewModel.getString(
                    R.string.referral_screen_remaining_days,
                    remainingDays
                )
            )
            // Claimable days round down, so 47 hours give 1 day, unlike the remaining days above.
            val remainingClaimableDays =
                floor(fetchedReferral.remainingClaimableHours / 24f).toInt()
            referralViewModel.buttonText.set(
                referralViewModel.getString(
                    R.string.referral_screen_remaining_days,
                    remainingClaimableDays
                )
            )
            val profile = referralViewModel.dataManager.getSignedInUser()
            if (profile != null && profile.isPremium) {
                referralViewModel.isLoading.set(false)
                // Share is enabled only while claimable hours are below 600; 600 or more disables
                // it.
                referralViewModel.isShareEnabled.set(fetchedReferral.remainingClaimableHours < 600)
            } else {
                val subscribed = referralViewModel.dataManager.isSubscribed()
                // Loading stays on unless isSubscribed returns exactly true, so both false and
                // null keep it set.
                referralViewModel.isLoading.set(subscribed != true)
                referralViewModel.isShareEnabled.set(fetchedReferral.remainingClaimableHours < 600)
            }
        }
    }

}
