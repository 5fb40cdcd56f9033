package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import java.util.Locale

/** The entries of the main screen's months. */
object MainScreenActionItems {

    /** The months of [year] (month zero-based), titled in [locale]. */
    fun build(settings: AccountSettings, locale: Locale, year: Int): List<MainScreenActionItem> =
        (0..11).map { MainScreenActionItem(locale, it, year) }
}
