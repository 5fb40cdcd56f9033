package com.velrobex.yunocalendar.revamp.data.remote.model.logout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid

/**
 * Ends the session of [token]. The special token is set just before sending.
 */
class LogoutRequest(
    @Expose @SerializedName("token") val token: String
) : BaseRequestWithUuid() {
    @Expose
    @SerializedName("specialToken")
    private var specialToken: String? = null

    fun setSpecialToken(specialToken: String) {
        this.specialToken = specialToken
    }
}
