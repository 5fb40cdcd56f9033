/*
 * Reads showBirthdayView from the account settings; because it is a suspend function type,
 * mapLatest can take it directly.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings

class ShowBirthdayMapper : suspend (AccountSettings) -> Boolean {

    override suspend operator fun invoke(accountSettings: AccountSettings): Boolean {
        return accountSettings.showBirthdayView
    }

}
