/*
 * Holds per-installation facts and converts them to and from JSON with a new Gson each call; since
 * every parameter has a default, Kotlin emits a no-argument constructor, so keys absent from the
 * JSON keep those defaults.
 */
package com.velrobex.yunocalendar.model

import com.google.gson.Gson
import kotlinx.serialization.Serializable

@Serializable
data class InstallationRecord(val deviceId: String = "",
				 val firstOpenDate: Long = 0,
                 val firstVersionNumber: Int = 0,
                 val hasAcceptedTnC: Boolean = false,
				val hasSubscribedToGeneralTopic: Boolean = false) {

    fun toJson(): String {
        return Gson().toJson(this)
    }

    companion object {
        @JvmStatic
        fun fromJson(json: String): InstallationRecord {
            return Gson().fromJson(
                json,
                InstallationRecord::class.java
            )
        }
    }
}
