/*
 * Converts yearly localised SolnoLix data to and from its stored form. Only the storing direction
 * takes a version, a region and a special flag, all from the caller.
 */
@file:JvmName("SolnoLixLocalisedDataRoomKt")

package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import com.velrobex.calendardatamodel.model.Region
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixLocalisedData

/**
 * A null solnoLixData becomes an empty list; version, region and the special flag are dropped.
 */
fun SolnoLixLocalisedDataRoom.toSolnoLixLocalisedData(): SolnoLixLocalisedData {
    return SolnoLixLocalisedData(
        year = year,
        solnoLixData = solnoLixData ?: listOf()
    )
}

fun SolnoLixLocalisedData.toSolnoLixLocalisedDataRoom(
    version: String,
    region: Region?,
    isSpecialSolnoLix: Boolean
): SolnoLixLocalisedDataRoom {
    return SolnoLixLocalisedDataRoom(
        version = version,
        year = this.year,
        isSpecialSolnoLix = isSpecialSolnoLix,
        regionId = region?.id ?: "",
        region = region,
        solnoLixData = solnoLixData
    )
}
