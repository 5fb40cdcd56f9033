/*
 * Request body for fetching a user's account notes, carrying uuid, token, locale and lastNoteSync.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class GetUserAccountNotesRequest(
    @Expose
    @SerializedName("uuid")
    val uuid: String,
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("locale")
    val locale: String,
    @Expose
    @SerializedName("lastNoteSync")
    val lastNoteSync: Long
)
