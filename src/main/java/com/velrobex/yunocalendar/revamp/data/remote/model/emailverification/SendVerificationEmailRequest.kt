package com.velrobex.yunocalendar.revamp.data.remote.model.emailverification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid

/** Asks the server to email a verification PIN to [email]. */
class SendVerificationEmailRequest(
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("locale") val locale: String
) : BaseRequestWithUuid()
