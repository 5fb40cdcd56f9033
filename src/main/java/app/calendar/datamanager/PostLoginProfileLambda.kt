/*
 * Applies a successful login response. It stores the new token, tags and saves the profile, and
 * schedules the push-token upload. It then records the ads preference and syncs account settings,
 * user data and local data, in that order.
 */
package app.calendar.datamanager

import com.google.android.gms.internal.ads.j90
import com.velrobex.yunocalendar.job.UploadPushNotificationTokenWorker
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import kotlinx.coroutines.CoroutineScope
import sync.syncLocalData
import app.ads2.TriState

internal class PostLoginProfileLambda(
    private val response: LoginApiResponse,
    private val dataManager: DataManagerImpl,
    private val emailLogin: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // A response with an error or without data changes nothing.
        if (response.hasError() || !response.hasData()) {
            return
        }
        // The token goes to the token store, the session and the shared request body, so later
        // requests carry it; data that is not a UserProfile throws ClassCastException here.
        val newToken = (response.data as UserProfile).token
        dataManager.tokenStore.saveToken(newToken)
        dataManager.appHost.getSession().setApiToken(newToken)
        dataManager.appHost.getApiRequestHelper().getRequiredRequestBody().token = newToken
        var profile = response.data as UserProfile
        if (emailLogin) {
            profile = profile.copy(loginMethod = "EMAIL_PASSWORD")
        } else {
            profile = profile.copy(loginMethod = "GOOGLE_SIGN_IN")
        }
        dataManager.saveUserProfile(profile)

        UploadPushNotificationTokenWorker.enqueue(dataManager.context)
        // A profile with showAds false maps to NO, and anything else maps to YES.
        dataManager.adsSettingsRepository.setShowAds(if (!profile.showAds) TriState.NO else TriState.YES)

        j90.o(
            dataManager.context,
            "User Auth",
            "User Logged In"
        )
        j90.q(dataManager.context, "Yes")

        dataManager.syncAccountSettings()
        dataManager.syncUserData()
        dataManager.syncLocalData()
    }
}
