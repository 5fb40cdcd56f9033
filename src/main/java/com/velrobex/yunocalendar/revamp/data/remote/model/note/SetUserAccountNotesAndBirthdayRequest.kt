/*
 * Request body that sends notes and birthdays in one call, alongside the uuid, token and locale
 * fields, and can be written by either Gson or kotlinx.serialization.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every JSON key matches its property name, so both libraries emit the same keys without a
 * SerialName rename.
 */
@Serializable
data class SetUserAccountNotesAndBirthdayRequest(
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
    val notes: SetUserAccountNoteApiRequestData,
    @Expose
    @SerializedName("birthdays")
    val birthdays: SetBirthdayApiRequestData
)
