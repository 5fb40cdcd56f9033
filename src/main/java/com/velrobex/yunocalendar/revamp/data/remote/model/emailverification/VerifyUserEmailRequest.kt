package com.velrobex.yunocalendar.revamp.data.remote.model.emailverification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid

/**
 * Marks the signed-in account's email as verified, with its [pin], or without one once the PIN
 * was checked through VerifyEmailPinRequest.
 */
class VerifyUserEmailRequest(
    @Expose @SerializedName("pin") val pin: String?
) : BaseRequestWithUuid()
