package com.velrobex.yunocalendar.revamp.data.remote.model.password

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid

/** Sets [newPassword] for [email], proven by the emailed [pin]. */
class ResetPasswordRequest(
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("pin") val pin: String,
    @Expose @SerializedName("newPassword") val newPassword: String
) : BaseRequestWithUuid()
