/*
 * A request body with the login email and password, plus a token field that stays null until
 * setSpecialToken fills it.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid

/**
 * Credential login. The special token (ApiHelperImpl.buildSpecialToken) is set just before sending.
 */
class EmailPasswordLoginRequest(
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("password") val password: String
) : BaseRequestWithUuid() {
    @Expose
    @SerializedName("specialToken")
    private var specialToken: String? = null

    /**
     * Each call replaces the earlier token; with no getter, the value can be set from outside but
     * never read back.
     */
    fun setSpecialToken(specialToken: String) {
        this.specialToken = specialToken
    }
}
