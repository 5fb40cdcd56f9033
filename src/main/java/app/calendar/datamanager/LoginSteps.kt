package app.calendar.datamanager

import api.helper.ApiHelper
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiHeader
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiRequestBody
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile

/** What the server calls carry for the signed-in user: the header's API token and the shared request body. */
internal class AppHostSession(private val apiHelper: ApiHelper) {
    fun getSession(): ApiHeader = apiHelper.getApiHeader()

    fun getApiRequestHelper(): ApiRequestBody = apiHelper.getApiRequestBody()
}

/** The profile with the sign-in path that gave it ("EMAIL_PASSWORD", "GOOGLE_SIGN_IN") as its login type. */
internal fun UserProfile.copy(loginMethod: String): UserProfile = copy(loginType = loginMethod)
