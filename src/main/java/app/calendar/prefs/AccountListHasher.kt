package app.calendar.prefs

import com.velrobex.calendar2u.data.model.NcCalendarAccount

/**
 * Helper for computing a hash over an account list.
 */
internal object AccountListHasher {

    /**
     * Sums, over all accounts, the hash of the account's text plus its two colour values.
     */
    operator fun invoke(list: ArrayList<NcCalendarAccount>): Long =
        list.fold(0L) { hash, a ->
            hash + (a.toString().hashCode() + a.mainColor + a.color).toLong()
        }
}
