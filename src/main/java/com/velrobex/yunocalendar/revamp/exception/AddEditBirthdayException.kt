/*
 * Exception built from a calendar and a name, though it keeps neither and sets no message.
 */
package com.velrobex.yunocalendar.revamp.exception

import java.util.Calendar

class AddEditBirthdayException(
    calendar: Calendar,
    name: String
) : Exception()
