/*
 * Models the request body for notes and birthdays; its two sync fields share JSON keys with the
 * response models.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Property names equal the JSON keys, so kotlinx needs no SerialName; SerializedName and Expose
 * affect only Gson.
 */
@Serializable
data class GetUserAccountNotesAndBirthdayRequest(
    @Required
    @Expose
    @SerializedName("uuid")
    val uuid: String,
    @Required
    @Expose
    @SerializedName("token")
    val token: String,
    @Required
    @Expose
    @SerializedName("locale")
    val locale: String,
    @Required
    @Expose
    @SerializedName("lastNoteSync")
    val lastNoteSync: Long,
    @Required
    @Expose
    @SerializedName("lastBirthdaySync")
    val lastBirthdaySync: Long
)
