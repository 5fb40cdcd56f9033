package com.velrobex.yunocalendar.revamp.data.remote.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid

/**
 * Login of a person the sign-in provider (loginType, e.g. "google") has already checked; the
 * server makes the account on first use.
 */
class ThirdPartyLoginRequest(
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("loginType") val loginType: String
) : BaseRequestWithUuid()
