package com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid

/** Deletes the signed-in account, confirmed by the emailed [pin]. */
class DeleteAccountRequest(
    @Expose @SerializedName("pin") val pin: String
) : BaseRequestWithUuid()
