/*
 * Models a JSON response holding notes and birthdays, each with its own sync value, so that both
 * Gson and kotlinx.serialization can read it.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velrobex.calendardatamodel.model.birthday.Birthday
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys notes and birthdays differ from their property names, so each list carries both
 * SerialName and SerializedName.
 */
@Serializable
class GetUserAccountNoteAndBirthdayApiResponseData(
    @Required
    @Expose
    @SerializedName("lastNoteSync")
    val lastNoteSync: Long,
    @Required
    @Expose
    @SerializedName("lastBirthdaySync")
    val lastBirthdaySync: Long,
    @Required
    @SerialName("notes")
    @Expose
    @SerializedName("notes")
    val userAccountNoteList: List<UserAccountNote>,
    @Required
    @SerialName("birthdays")
    @Expose
    @SerializedName("birthdays")
    val birthdayList: List<Birthday>
)
