package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac
import kotlinx.serialization.Serializable

/**
 * Chinese zodiac animals of one month, tagged with a data version.
 */
@Serializable
data class ChineseZodiacMonthRoom(
  val year: Int,
  val month: Int,
  val version: String,
  val chineseZodiacs: List<ChineseZodiac>? = null,
)
