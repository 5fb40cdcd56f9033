package app.calendar.prefs

import android.text.TextUtils
import com.velrobex.calendar2u.data.model.NcCalendarAccount

/**
 * Produces a summary string of the selected accounts.
 *
 * - When no accounts are selected, returns "-".
 * - When 1–5 accounts are selected, joins their display text with bullet + newline.
 * - When 6+ accounts are selected, shows the first four and appends "..."
 */
internal class SelectedAccountsSummary {
    suspend operator fun invoke(selectedAccounts: List<NcCalendarAccount>): String {
        var result = ""

        if (selectedAccounts.isNotEmpty()) {
            // Five accounts are listed in full; six or more show four plus "...", e.g. six gives
            // four bullets then "...".
            if (selectedAccounts.size > 5) {
                var slicedAccounts = selectedAccounts
                while (slicedAccounts.size > 4) {
                    slicedAccounts = slicedAccounts.dropLast(1)
                }
                // join only puts separators between items, so the first bullet is added by hand;
                // each account appears as its toString().
                result = "\u2022 ${TextUtils.join("\n\u2022 ", slicedAccounts)}" + "\n..."
            } else {
                result = "\u2022 ${TextUtils.join("\n\u2022 ", selectedAccounts)}"
            }
        } else {
            result = "-"
        }

        return result
    }
}
