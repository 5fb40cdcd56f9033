/*
 * Orders birthday list items by daysToGo, smallest first, so the item with the fewest days comes
 * first.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import app.birthday2.BirthdayListItem
import java.util.Comparator

class BirthdayDateComparator: Comparator<BirthdayListItem> {
    override fun compare(o1: BirthdayListItem, o2: BirthdayListItem): Int {
        return compareValues(o1.daysToGo, o2.daysToGo)
    }
}
