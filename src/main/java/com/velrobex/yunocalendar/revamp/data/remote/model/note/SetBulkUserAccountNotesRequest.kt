/*
 * Carries the uuid, token and locale strings in one request object whose JSON keys match under
 * both Gson and kotlinx.serialization.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SetBulkUserAccountNotesRequest(
    @Expose
    @SerializedName("uuid")
    val uuid:String,
    @Expose
    @SerializedName("token")
    val token:String,
    @Expose
    @SerializedName("locale")
    val locale:String
)
