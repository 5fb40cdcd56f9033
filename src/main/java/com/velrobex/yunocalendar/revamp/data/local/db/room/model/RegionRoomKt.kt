/*
 * Maps regions between the stored RegionRoom form and the Region model, one at a time or per list.
 * Storing stamps a version given by the caller, and reading drops it.
 */
@file:JvmName("RegionRoomKt")

package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import com.velrobex.calendardatamodel.model.Region

fun RegionRoom.toRegion(): Region {
    return Region(
        id = id,
        regionNames = regionNames ?: emptyList()
    )
}

fun Region.toRegionRoom(version: String): RegionRoom {
    return RegionRoom(
        id = id,
        version = version,
        regionNames = regionNames
    )
}

fun List<RegionRoom>.toRegionList(): List<Region> {
    return map { it.toRegion() }
}

fun List<Region>.toRegionRoomList(version: String): List<RegionRoom> {
    return map { it.toRegionRoom(version) }
}
