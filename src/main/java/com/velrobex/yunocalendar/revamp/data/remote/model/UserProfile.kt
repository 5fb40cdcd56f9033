/*
 * Holds a user's profile as returned by a remote service, mapping snake_case JSON keys to
 * properties for both Gson (through @SerializedName and @Expose) and kotlinx.serialization
 * (through @SerialName, or the property name where it already matches the key). Timestamps are
 * kept as the raw strings received. Read-only getters turn them into Date values through Utils
 * whenever they are read.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.util3.Utils
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so either deserializer can still build an instance when keys are
 * missing. Only name, strBirthday, language and referral can be null.
 */
@Serializable
data class UserProfile(
    @field:Expose @field:SerializedName("id") val id: Int = 0,
    @field:Expose @field:SerializedName("name") val name: String? = null,
    @field:Expose @field:SerializedName("email") val email: String = "",
    @field:Expose @field:SerializedName("email_verified_at") @SerialName("email_verified_at") val strEmailVerifiedAt: String = "",
    @field:Expose @field:SerializedName("created_at") @SerialName("created_at") val strCreatedAt: String = "",
    @field:Expose @field:SerializedName("updated_at") @SerialName("updated_at") val strUpdatedAt: String = "",
    @field:Expose @field:SerializedName("birthday") @SerialName("birthday") val strBirthday: String? = null,
    @field:Expose @field:SerializedName("last_login") @SerialName("last_login") val strLastLogin: String = "",
    @field:Expose @field:SerializedName("show_ads") @SerialName("show_ads") val showAds: Boolean = false,
    @field:Expose @field:SerializedName("is_premium") @SerialName("is_premium") val isPremium: Boolean = false,
    @field:Expose @field:SerializedName("language") val language: String? = null,
    @field:Expose @field:SerializedName("profile_photo_url") @SerialName("profile_photo_url") val profilePhotoUrl: String = "",
    @field:Expose @field:SerializedName("token") val token: String = "",
    @field:Expose @field:SerializedName("token_exp") @SerialName("token_exp") val strTokenExp: String = "",
    @field:Expose @field:SerializedName("login_type") @SerialName("login_type") val loginType: String = "",
    @field:Expose @field:SerializedName("first_time_login") @SerialName("first_time_login") val isFirstLogin: Boolean = false,
    @field:Expose @field:SerializedName("referral") val referral: Referral? = null
) {
    // Nothing is cached, so each read parses again. A null or empty string returns null without
    // calling the parser. Birthday is date-only, for example "1990-05-14".
    val birthday: Date? get() = if (!TextUtils.isEmpty(strBirthday)) Utils.parseDate(strBirthday, "yyyy-MM-dd") else null
    // lastLogin and tokenExp use a 24-hour date-time pattern, for example "2024-03-01 18:05:09".
    val lastLogin: Date? get() = if (!TextUtils.isEmpty(strLastLogin)) Utils.parseDate(strLastLogin, "yyyy-MM-dd HH:mm:ss") else null
    val tokenExp: Date? get() = if (!TextUtils.isEmpty(strTokenExp)) Utils.parseDate(strTokenExp, "yyyy-MM-dd HH:mm:ss") else null
    // createdAt and updatedAt use the ISO parser instead of a fixed pattern.
    val createdAt: Date? get() = if (!TextUtils.isEmpty(strCreatedAt)) Utils.parseIsoDate(strCreatedAt) else null
    val updatedAt: Date? get() = if (!TextUtils.isEmpty(strUpdatedAt)) Utils.parseIsoDate(strUpdatedAt) else null
}
