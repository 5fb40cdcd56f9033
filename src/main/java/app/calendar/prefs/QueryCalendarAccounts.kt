/*
 * Queries the device Calendars provider with a fixed eight-column projection and maps each cursor
 * row, by column position, into an NcCalendarAccount. The list is returned in the account's
 * natural sort order. The permission is checked before querying, and a SecurityException during
 * the query is caught, so every path ends in a list, which may be empty.
 */
package app.calendar.prefs

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import com.velrobex.calendar2u.data.model.NcCalendarAccount

/**
 * The calendars on the device, sorted; empty without the READ_CALENDAR permission.
 */
internal fun queryCalendarAccounts(
    repository: ThirdPartyCalendarRepositoryImpl,
    context: Context
): List<NcCalendarAccount> {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
        return emptyList()
    }
    val projection = arrayOf(
        CalendarContract.Calendars._ID,
        CalendarContract.Calendars.ACCOUNT_NAME,
        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
        CalendarContract.Calendars.OWNER_ACCOUNT,
        CalendarContract.Calendars.ACCOUNT_TYPE,
        CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
        CalendarContract.Calendars.IS_PRIMARY,
        CalendarContract.Calendars.CALENDAR_COLOR
    )
    val accounts = ArrayList<NcCalendarAccount>()
    try {
        // With null selection and arguments, every calendar row is returned. A null cursor leaves
        // the list empty, and use closes the cursor even when a row conversion throws.
        context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // Indexes follow the projection order. The access level is read as a string, and
                // an IS_PRIMARY value of 1 becomes true while any other value becomes false.
                accounts.add(
                    NcCalendarAccount(
                        cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getInt(6) == 1,
                        cursor.getInt(7)
                    )
                )
            }
        }
    } catch (e: SecurityException) {
        e.printStackTrace()
    }
    // Rows collected before a caught SecurityException are still sorted and returned.
    accounts.sort()
    return accounts
}
