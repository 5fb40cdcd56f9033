/*
 * Holds two Long values, lastNoteSync and lastBirthdaySync, read from a response; Gson and
 * kotlinx.serialization both use these key names.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SetUserAccountNoteAndBirthdayApiResponseData(
    @Expose
    @SerializedName("lastNoteSync")
    val lastNoteSync:Long,
    @Expose
    @SerializedName("lastBirthdaySync")
    val lastBirthdaySync:Long
)
