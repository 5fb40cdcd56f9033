package com.velrobex.yunocalendar.revamp.data.remote.model.settings

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse

/**
 * The server's answer to a get-account-settings call: its data, when present, is the settings
 * stored for the account.
 */
class GetAccountSettingsApiResponse : ApiResponse<AccountSettings>()
