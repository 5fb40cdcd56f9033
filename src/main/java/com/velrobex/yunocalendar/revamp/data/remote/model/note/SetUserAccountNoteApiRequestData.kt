/*
 * Wraps a UserAccountNote list under the JSON key notes; the Gson and kotlinx annotations both
 * rename it, since the property name differs.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SetUserAccountNoteApiRequestData(
    @Expose
    @SerializedName("notes")
    @SerialName("notes")
    val userAccountNoteList:List<UserAccountNote>
)
