/*
 * Maps Chinese zodiac months to and from their Room form; the Room form adds a version tag that
 * the reverse mapping drops.
 */
@file:JvmName("ChineseZodiacMonthRoomKt")

package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiacMonth

/**
 * A null zodiac list becomes an empty list, so callers never get null.
 */
fun ChineseZodiacMonthRoom.toChineseZodiacMonth(): ChineseZodiacMonth {
  return ChineseZodiacMonth(
    year,
    month,
    chineseZodiacs.orEmpty()
  )
}

fun List<ChineseZodiacMonthRoom>.toChineseZodiacMonthList(): List<ChineseZodiacMonth> {
  return map {
    it.toChineseZodiacMonth()
  }
}

fun ChineseZodiacMonth.toChineseZodiacMonthRoom(version: String): ChineseZodiacMonthRoom {
  return ChineseZodiacMonthRoom(
    version = version,
    year = year,
    month = month,
    chineseZodiacs = chineseZodiacs
  )
}

/**
 * Every item in the list gets the same version.
 */
fun List<ChineseZodiacMonth>.toChineseZodiacMonthRoomList(version: String): List<ChineseZodiacMonthRoom> {
  return map {
    it.toChineseZodiacMonthRoom(version)
  }
}
