/*
 * One note as exchanged with the API, tied to a calendar date.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both libraries rename dateKey to calendarDate and notes to content, so the JSON is the same
 * whichever one serializes it.
 */
@Serializable
data class UserAccountNote(
    @Expose
    @SerializedName("calendarDate")
    @SerialName("calendarDate")
    val dateKey: String,
    @Expose
    @SerializedName("content")
    @SerialName("content")
    val notes: String,
)
