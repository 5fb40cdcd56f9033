package app.calendar.prefs

import com.velrobex.calendar2u.data.model.NcCalendarAccount

/**
 * Returns the subset of available third-party calendar accounts that have NOT been
 * selected by the user.
 */
internal class SelectedAccountsFilter(
    private val repository: ThirdPartyCalendarRepositoryImpl
) {

    /**
     * Queries all available calendar accounts on the device, applies any stored colours
     * from [accountColors], and removes one matching entry for each account in [selectedAccounts].
     *
     * @param selectedAccounts accounts the user has already added
     * @param accountColors    map of "accountName_email" → colour
     * @return accounts not yet selected, with stored colours applied
     */
    suspend operator fun invoke(
        selectedAccounts: List<NcCalendarAccount>,
        accountColors: Map<String, Int>
    ): List<NcCalendarAccount> {
        // Colours are written onto the queried account objects themselves, so callers get the
        // stored colours on the returned accounts.
        val result = ArrayList<NcCalendarAccount>()


            val accountsInPhone = queryCalendarAccounts(
                repository,
                context = repository.getContext()
            )
            result.addAll(accountsInPhone)

            for ((index, account) in result.withIndex()) {
                // Null name or email is rendered as the text "null" in this key, so it only
                // matches keys saved the same way.
                val savedColor = accountColors["${account.accountName}_${account.email}"]
                if (savedColor != null) {
                    result[index].color = savedColor
                }
            }

            // Drop the first matching device account for each selected account
            for (selected in selectedAccounts) {
                // A selected account with a blank or null name never removes anything.
                if (!selected.accountName.isNullOrBlank()) {
                    for (i in 0 until result.size) {
                        val r = result[i]
                        if (!r.accountName.isNullOrBlank()
                            && r.accountName == selected.accountName
                            && r.email == selected.email
                        ) {
                            // Breaking right after removeAt keeps the indices valid and removes
                            // only one device entry per selected account, so duplicates on the
                            // device can survive.
                            result.removeAt(i)
                            break
                        }
                    }
                }
            }

        return result
    }
}
