/*
 * Converts festive days between the stored FestiveDayRoom form and the FestDay model, one at a
 * time or as whole lists. When storing, the caller supplies a version string that is stamped on
 * each record. When reading back, version and id are not passed on, so a round trip keeps neither.
 */
@file:JvmName("FestiveDayRoomKt")

package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import com.velrobex.calendardatamodel.model.FestDay

fun FestiveDayRoom.toFestDay(): FestDay {
    return FestDay(
        festLabels = festLabels,
        imageName = imageName,
        imageUrl = imageUrl,
        culture = culture,
        isVisible = isVisible,
        isOptionalHoliday = isOptionalHoliday,
        isPublicHoliday = isPublicHoliday,
        isNationalHoliday = isNationalHoliday,
        regionKeys = regionKeys,
        optionalRegionKeys = optionalRegionKeys,
        year = year,
        month = month,
        day = day
    )
}

/**
 * The stored imageUrl is taken from storedImageUrl. The id is not set, so it stays at its default
 * of 0.
 */
fun FestDay.toFestDayRoom(version: String): FestiveDayRoom {
    return FestiveDayRoom(
        version = version,
        festLabels = festLabels,
        imageName = imageName,
        imageUrl = storedImageUrl,
        culture = culture,
        isVisible = isVisible,
        isOptionalHoliday = isOptionalHoliday,
        isPublicHoliday = isPublicHoliday,
        isNationalHoliday = isNationalHoliday,
        regionKeys = regionKeys,
        optionalRegionKeys = optionalRegionKeys,
        year = year,
        month = month,
        day = day
    )
}

fun List<FestiveDayRoom>.toFestDayList(): List<FestDay> {
    return map { it.toFestDay() }
}

fun List<FestDay>.toFestiveDayRoomList(version: String): List<FestiveDayRoom> {
    return map { it.toFestDayRoom(version) }
}
