package com.velrobex.yunocalendar.revamp.data.remote.model.referral

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid

/** Applies another user's referral code to the signed-in account. */
class ApplyReferralCodeRequest(
    @Expose @SerializedName("code") val code: String
) : BaseRequestWithUuid()
