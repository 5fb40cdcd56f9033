package com.velrobex.yunocalendar.revamp.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A profile patch: only the fields that were set are sent (Gson leaves null fields out). The
 * birthday travels as "yyyy-MM-dd", the form UserProfile reads it in.
 */
class UpdateUserProfile {
    @field:Expose
    @field:SerializedName("name")
    var name: String? = null

    @field:Expose
    @field:SerializedName("birthday")
    private var strBirthday: String? = null

    var birthday: Date?
        get() = strBirthday?.let {
            try {
                SimpleDateFormat(BIRTHDAY_PATTERN, Locale.US).parse(it)
            } catch (e: ParseException) {
                null
            }
        }
        set(value) {
            strBirthday = value?.let { SimpleDateFormat(BIRTHDAY_PATTERN, Locale.US).format(it) }
        }

    private companion object {
        const val BIRTHDAY_PATTERN = "yyyy-MM-dd"
    }
}
