/*
 * Holds a single Long, lastNoteSync, mapped under that same key by both Gson and
 * kotlinx.serialization.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SetUserAccountNoteApiResponseData(
    @Expose
    @SerializedName("lastNoteSync")
    val lastNoteSync:Long
)
