package com.velrobex.yunocalendar.revamp.data.remote.model.register

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid

/**
 * Sign-up with email and password; the server answers as to a login (LoginApiResponse).
 */
class RegisterRequest(
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("password") val password: String,
    @Expose @SerializedName("locale") val locale: String
) : BaseRequestWithUuid()
