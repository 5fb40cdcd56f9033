package com.velrobex.almanac.base.model.yunolunar

/**
 * The clash of a branch (a day's or an hour's): the branch itself ([zhiIndex], also its zodiac
 * animal), the clashing branch [chongZodiac], the two branches in triple harmony with it
 * ([luckyZodiac1], [luckyZodiac2]), the sha direction (a GodDirection compass value) and the age
 * of people born in the clashing year.
 */
class ZodiacChongSha(
    val zhiIndex: Int,
    val chongZodiac: Int,
    val luckyZodiac1: Int,
    val luckyZodiac2: Int,
    val shaDirection: Int,
    val chongShaAge: Int,
)
