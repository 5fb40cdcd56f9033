/*
 * Carries a user's referral status from a remote payload and can be decoded by both Gson and
 * kotlinx.serialization; each property is bound to its wire key for both libraries, so the key
 * "userCode" fills code.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization fills a missing key with an empty string,
 * zero or an empty list rather than failing.
 */
@Serializable
data class Referral(
    @Expose
    @SerializedName("userCode")
    @SerialName("userCode")
    val code: String = "",
    @Expose
    @SerializedName("remainingHours")
    @SerialName("remainingHours")
    val remainingHours: Int = 0,
    @Expose
    @SerializedName("remainingClaimableHours")
    @SerialName("remainingClaimableHours")
    val remainingClaimableHours: Int = 0,
    @Expose
    @SerializedName("maxReferralDays")
    @SerialName("maxReferralDays")
    val maxReferralDays: Int = 0,
    @Expose
    @SerializedName("awardedDaysPerReferral")
    @SerialName("awardedDaysPerReferral")
    val awardedDaysPerReferral: Int = 0,
    @Expose
    @SerializedName("userList")
    @SerialName("userList")
    val userList: List<String> = emptyList(),
)
