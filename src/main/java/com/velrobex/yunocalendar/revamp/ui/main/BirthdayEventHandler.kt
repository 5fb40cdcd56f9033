/*
 * Acts as a function taking a Birthday2 and does nothing with it.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import eventlist.Birthday2

object BirthdayEventHandler : (Birthday2) -> Unit {
    override fun invoke(yunoEventBirthday: Birthday2) {
    }
}
