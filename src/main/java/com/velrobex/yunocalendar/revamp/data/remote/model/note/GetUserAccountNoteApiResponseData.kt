/*
 * Models the notes-only response body, using the same lastNoteSync and notes keys as the combined
 * note-and-birthday response.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx decoding fails if a key is missing.
 */
@Serializable
class GetUserAccountNoteApiResponseData(
    @Required
    @Expose
    @SerializedName("lastNoteSync")
    val lastNoteSync: Long,
    @Required
    @SerialName("notes")
    @Expose
    @SerializedName("notes")
    val userAccountNoteList: List<UserAccountNote>
)
