package com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid

/** Asks the server to email the PIN that confirms the deletion of the signed-in account. */
class RequestAccountDeletionRequest(
    @Expose @SerializedName("locale") val locale: String
) : BaseRequestWithUuid()
