/*
 * Holds one festive day's stored record: a data version string, labels, image name and URL, a
 * culture number, visibility and holiday flags, region key strings, and a year, month and day
 * date.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import com.velrobex.calendardatamodel.model.Label

data class FestiveDayRoom(
    var id: Int = 0,
    val version: String,
    val festLabels: List<Label>? = null,
    val imageName: String? = null,
    val imageUrl: String? = null,
    val culture : Int = 0,
    val isVisible: Boolean = false,
    val isOptionalHoliday: Boolean = false,
    val isPublicHoliday: Boolean = false,
    val isNationalHoliday: Boolean = false,
    val regionKeys: String? = null,
    val optionalRegionKeys: String? = null,
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0
)
