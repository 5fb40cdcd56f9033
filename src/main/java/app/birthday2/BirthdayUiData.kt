/*
 * Groups the locale, the search text and its mode flag, the birthdays with their built list items,
 * the scroll target index, the sign-in flag and lastSync into one value.
 */
package app.birthday2

import com.velrobex.calendardatamodel.model.birthday.Birthday
import java.util.Locale

data class BirthdayUiData(
    val locale: Locale,
    val searchText: String,
    val inInSearchMode: Boolean,
    val birthdayList: List<Birthday>,
    val birthdayListItemList: List<BirthdayListItem>,
    val scrollToIndex: Int,
    val isUserSignedIn: Boolean,
    val lastSync: Long
)
