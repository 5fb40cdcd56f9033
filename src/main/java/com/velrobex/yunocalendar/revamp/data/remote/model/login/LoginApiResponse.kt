package com.velrobex.yunocalendar.revamp.data.remote.model.login

import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile

/**
 * The server's answer to a login or sign-up: on success its data is the signed-in user's profile,
 * carrying the new token.
 */
class LoginApiResponse : ApiResponse<UserProfile>()
