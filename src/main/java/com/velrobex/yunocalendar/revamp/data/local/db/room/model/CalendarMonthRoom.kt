/*
 * Holds one month's year, month number, a version string and optional title and label texts as a
 * kotlinx-serializable value, without any day cells.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import com.velrobex.calendardatamodel.model.Label
import kotlinx.serialization.Serializable

/**
 * Every field after version has a null default, so decoding accepts input without those keys;
 * year, month and version are required.
 */
@Serializable
data class CalendarMonthRoom(
    val year: Int,
    val month: Int,
    val version: String,
    val monthTitles: List<Label>? = null,
    val hijriLabelTitle: String? = null,
    val hijriLabelDescription: String? = null,
    val hindiLabelTitle: String? = null,
    val hindiLabelDescription: String? = null,
    val tamilLabelTitle: String? = null,
    val tamilLabelDescription: String? = null,
    val jawaLabel: String? = null,
    val chineseLunarLabel: String? = null,
)
