/*
 * Stores one region's id and names, tagged with a data version string.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import com.velrobex.calendardatamodel.model.Label

data class RegionRoom(
    val id: String,
    val version: String,
    val regionNames: List<Label>? = null
)
