package com.velrobex.yunocalendar.revamp.data.remote.model.password

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid

/** Asks the server to email a password-reset PIN to [email]. */
class RequestResetPasswordRequest(
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("locale") val locale: String
) : BaseRequestWithUuid()
