/*
 * Stores one year's localised SolnoLix entries with a data version, a special flag and optional
 * region details.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import com.velrobex.calendardatamodel.model.Region
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixLocalisedYear

data class SolnoLixLocalisedDataRoom(
    val version: String,
    val year: Int,
    val isSpecialSolnoLix: Boolean = false,
    val regionId: String = "",
    val region: Region? = null,
    val solnoLixData: List<SolnoLixLocalisedYear>?
)
