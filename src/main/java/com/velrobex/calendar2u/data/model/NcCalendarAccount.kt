/*
 * Describes one calendar and the account it belongs to, with a mutable selection flag and user
 * colour kept apart from the constructor values. Several alias properties read and write the same
 * two mutable fields under different names. Equality and hashing use only the constructor values.
 * Ordering goes by account name, then primary first, then display name. parseAccounts turns a JSON
 * array into a list of these.
 */
package com.velrobex.calendar2u.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Serializable
class NcCalendarAccount(
    val id: Long,
    val accountName: String?,
    val calendarDisplayName: String?,
    val ownerAccount: String?,
    val accountType: String?,
    val calendarAccessLevel: String?,
    val isPrimary: Boolean,
    val originalCalendarColor: Int
) : Comparable<NcCalendarAccount> {
    /**
     * Mutable state that the aliases checked and isSelected both read and write.
     */
    var isSelectedByUser: Boolean = false
    var userDefinedCalendarColor: Int = 0

    /** Names the account files use: the user's colour, the calendar's own colour, owner and display name. */
    var color: Int
        get() = userDefinedCalendarColor
        set(value) { userDefinedCalendarColor = value }
    val mainColor: Int get() = originalCalendarColor

    /** Names the account dialog uses: whether the user selected it, and the user's colour (0 = none). */
    var checked: Boolean
        get() = isSelectedByUser
        set(value) { isSelectedByUser = value }
    var isSelected: Boolean
        get() = isSelectedByUser
        set(value) { isSelectedByUser = value }
    var customColor: Int
        get() = userDefinedCalendarColor
        set(value) { userDefinedCalendarColor = value }
    val email: String? get() = ownerAccount
    val displayName: String? get() = calendarDisplayName

    /**
     * Sorts by account name, then puts the primary calendar first, then sorts by display name. For
     * example, two calendars under "work" order as primary first, whatever their display names.
     */
    override fun compareTo(another: NcCalendarAccount): Int {
        // A null name compares as "", so it sorts before any non-empty name.
        var difference = (accountName ?: "").compareTo(another.accountName ?: "")

        if (difference == 0) {
            if (isPrimary && !another.isPrimary) {
                difference = -1
            } else if (!isPrimary && another.isPrimary) {
                difference = 1
            } else {
                // Reached when both calendars are primary or neither is.
                difference = (calendarDisplayName ?: "").compareTo(another.calendarDisplayName ?: "")
            }
        }

        return difference
    }

    override fun toString(): String {
        // Joins the names, skipping any that are blank or repeated: "work" with "Holidays" gives
        // "work: Holidays", "work" with "work" gives "work", and two blank names give "".
        return if (accountName.isNullOrBlank()) {
            if (calendarDisplayName.isNullOrBlank()) "" else calendarDisplayName
        } else {
            if (calendarDisplayName.isNullOrBlank()) {
                accountName
            } else {
                if (calendarDisplayName.contentEquals(accountName))
                    accountName
                else
                    "$accountName: $calendarDisplayName"
            }
        }
    }

    // The user's selection and chosen colour are not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NcCalendarAccount) return false

        if (id != other.id) return false
        if (accountName != other.accountName) return false
        if (calendarDisplayName != other.calendarDisplayName) return false
        if (ownerAccount != other.ownerAccount) return false
        if (accountType != other.accountType) return false
        if (calendarAccessLevel != other.calendarAccessLevel) return false
        if (isPrimary != other.isPrimary) return false
        return originalCalendarColor == other.originalCalendarColor
    }

    /**
     * Combines the same fields that equals compares, so equal accounts get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (accountName?.hashCode() ?: 0)
        result = 31 * result + (calendarDisplayName?.hashCode() ?: 0)
        result = 31 * result + (ownerAccount?.hashCode() ?: 0)
        result = 31 * result + (accountType?.hashCode() ?: 0)
        result = 31 * result + (calendarAccessLevel?.hashCode() ?: 0)
        result = 31 * result + (if (isPrimary) 1 else 0)
        result = 31 * result + originalCalendarColor
        return result
    }

    companion object {
        /**
         * Decodes a JSON array of accounts. On a SerializationException it prints the stack trace
         * and returns null, so callers must tell a failed parse apart from an empty list.
         */
        fun parseAccounts(string: String): List<NcCalendarAccount>? {
            return try {
                Json.decodeFromString(ListSerializer(serializer()), string)
            } catch (e: SerializationException) {
                e.printStackTrace()
                null
            }
        }

    }

}
