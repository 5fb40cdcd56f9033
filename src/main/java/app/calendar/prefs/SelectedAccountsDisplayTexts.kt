package app.calendar.prefs

import com.velrobex.calendar2u.data.model.NcCalendarAccount

/**
 * Produces the label shown for each selected account.
 *
 * When several accounts share an email, an account whose email equals its
 * [NcCalendarAccount.accountName] is labelled with the email and any other with its
 * `toString()` representation; otherwise the display name is used, or `toString()`
 * when there is none.
 */
internal class SelectedAccountsDisplayTexts(
    private val repository: ThirdPartyCalendarRepositoryImpl
) {
    suspend operator fun invoke(selectedAccounts: List<NcCalendarAccount>): List<String> {
        val accountsWithSameEmail = ArrayList<NcCalendarAccount>()
        for (account in selectedAccounts) {
            accountsWithSameEmail.add(account)
        }

        // Null emails are left out of both counts, so [a, null] gives 1 < 1 and is not a
        // duplicate. [a, a, b] gives 2 < 3.
        val hasDuplicateEmail =
            accountsWithSameEmail
                .mapNotNull { it.email }
                .toSet()
                .size < accountsWithSameEmail.count { it.email != null }

        val result = ArrayList<String>()

        for (i in selectedAccounts.indices) {
            // Once any duplicate exists, every account uses this labelling, not just those sharing
            // an email.
            val label = if (hasDuplicateEmail) {
                val email = selectedAccounts[i].email.orEmpty()
                val name = selectedAccounts[i].accountName.orEmpty()
                // Null email and null name both become "" and match, giving an empty label.
                if (email.contentEquals(name)) {
                    selectedAccounts[i].email ?: ""
                } else {
                    selectedAccounts[i].toString()
                }
            } else {
                selectedAccounts[i].displayName ?: selectedAccounts[i].toString()
            }
            result.add(label)
        }
        return result
    }
}
