package com.velrobex.yunocalendar.revamp.data.remote.model.emailverification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid

/** Checks the verification [pin] emailed to [email]. */
class VerifyEmailPinRequest(
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("pin") val pin: String
) : BaseRequestWithUuid()
