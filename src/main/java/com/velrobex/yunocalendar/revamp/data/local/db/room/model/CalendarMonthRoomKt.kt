/*
 * Converts between the stored month record and CalMonth in both directions, copying each shared
 * field by name. The stored form adds a version and leaves out the cells, so each direction's
 * caller supplies the value the other side lacks.
 */
@file:JvmName("CalendarMonthRoomKt")

package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.CalMonth

/**
 * Kotlin accepts the trailing positional list only because every named argument before it is in
 * its declared position, so list fills CalMonth's twelfth parameter; the record's version is not
 * carried over.
 */
fun CalendarMonthRoom.toCalMonth(list: List<CalCell>): CalMonth = CalMonth(
    year = year,
    month = month,
    monthTitles = monthTitles,
    hijriLabelTitle = hijriLabelTitle,
    hijriLabelDescription = hijriLabelDescription,
    hindiLabelTitle = hindiLabelTitle,
    hindiLabelDescription = hindiLabelDescription,
    tamilLabelTitle = tamilLabelTitle,
    tamilLabelDescription = tamilLabelDescription,
    jawaLabel = jawaLabel,
    chineseLunarLabel = chineseLunarLabel,
    list,
)

/**
 * The month's cells are not stored here, so rebuilding a full month through toCalMonth needs them
 * passed back in.
 */
fun CalMonth.toCalendarMonthRoom(version: String): CalendarMonthRoom = CalendarMonthRoom(
    year = year,
    month = month,
    version = version,
    monthTitles = monthTitles,
    hijriLabelTitle = hijriLabelTitle,
    hijriLabelDescription = hijriLabelDescription,
    hindiLabelTitle = hindiLabelTitle,
    hindiLabelDescription = hindiLabelDescription,
    tamilLabelTitle = tamilLabelTitle,
    tamilLabelDescription = tamilLabelDescription,
    jawaLabel = jawaLabel,
    chineseLunarLabel = chineseLunarLabel,
)
