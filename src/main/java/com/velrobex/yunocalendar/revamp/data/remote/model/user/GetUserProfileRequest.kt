package com.velrobex.yunocalendar.revamp.data.remote.model.user

import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid

/** Asks for the signed-in user's profile; the account comes from the Authorization header. */
class GetUserProfileRequest : BaseRequestWithUuid()
