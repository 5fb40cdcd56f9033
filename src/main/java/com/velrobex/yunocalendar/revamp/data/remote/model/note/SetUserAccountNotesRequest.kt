/*
 * Request body carrying uuid, token, locale and a notes payload. It is the same as
 * SetUserAccountNotesAndBirthdayRequest, but without the birthdays field.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SetUserAccountNotesRequest(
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
    @SerializedName("notes")
    val notes: SetUserAccountNoteApiRequestData
)
