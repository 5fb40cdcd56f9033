package com.velrobex.yunocalendar.revamp.data.remote.model.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid

/** Asks for the settings stored for the signed-in account. */
class GetAccountSettingsRequest(
    @Expose @SerializedName("locale") val locale: String
) : BaseRequestWithUuid()
