/*
 * Packs a year and a month into an NTuple2, year first.
 */
package app.calendar.datamanager

import account.NTuple2

class CalMonthPairSuspend {
    suspend operator fun invoke(year: Int, month: Int) = NTuple2(year, month)
}
