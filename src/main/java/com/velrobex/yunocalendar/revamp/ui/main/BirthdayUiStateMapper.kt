/*
 * Builds the birthday UI pair: the first element is the constructor's showBirthday flag, and the
 * second is the incoming list sorted by daysToGo and cut to eight items.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import app.birthday2.BirthdayListItem

class BirthdayUiStateMapper(
    private val showBirthday: Boolean?
) : suspend (Pair<Boolean, List<BirthdayListItem>>) -> Pair<Boolean?, List<BirthdayListItem>> {

    override suspend operator fun invoke(uiState: Pair<Boolean, List<BirthdayListItem>>): Pair<Boolean?, List<BirthdayListItem>> {
        // sortedWith is stable, so items with equal daysToGo keep their input order; take(8)
        // returns fewer items for a shorter list, so 5 in gives 5 out.
        val sortedList = uiState.second.sortedWith(BirthdayDateComparator()).take(8)
        // The incoming Boolean is dropped, and the flag comes from the constructor, so it may be
        // null.
        return Pair(
            showBirthday,
            sortedList
        )
    }

}
