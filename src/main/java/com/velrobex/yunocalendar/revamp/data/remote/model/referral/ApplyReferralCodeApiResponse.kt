package com.velrobex.yunocalendar.revamp.data.remote.model.referral

import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.Referral

/** The server's answer to a referral code: the account's referral state after the award. */
class ApplyReferralCodeApiResponse : ApiResponse<Referral>()
