package com.velrobex.almanac.base.model.yunolunar

/**
 * Everything the almanac shows for one Gregorian day. Stems, branches and stem-branch pairs are
 * indices as in [BaseYunoLunar]; the hourly lists have twelve entries, Zi hour (23:00) first.
 */
class YunoLunar(
    /** Gregorian year, month (1 to 12), day of month, Calendar day of week and week of year. */
    val year: Int,
    val month: Int,
    val day: Int,
    val dayOfWeek: Int,
    val weekOfYear: Int,
    /** Year pillar, changing at Lichun. */
    val yearGanIndex: Int,
    val yearZhiIndex: Int,
    val yearGanZhiIndex: Int,
    /** Month pillar, changing at each jie. */
    val monthGanIndex: Int,
    val monthZhiIndex: Int,
    val monthGanZhiIndex: Int,
    /** Day pillar. */
    val dayGanIndex: Int,
    val dayZhiIndex: Int,
    val dayGanZhiIndex: Int,
    /** Stem-branch pair of each hour. */
    val hourlyGanZhiIndex: List<Int>,
    /** Activities the day suits and those it should avoid (ids of the yi/ji names). */
    val yi: List<Int>,
    val ji: List<Int>,
    /** Auspicious gods of the day (ids of the god names). */
    val jiShenYiQu: List<Int>,
    /** Inauspicious gods of the day. */
    val xiongShenYiJi: List<Int>,
    /** The day's duty god (0 Qinglong to 11 Gouchen; 0, 1, 4, 5, 7 and 10 are of the yellow path). */
    val zhiShen: Int,
    val hourlyZhiShen: List<Int>,
    /** Whether each hour is auspicious (a yellow-path hour). */
    val hourlyJiXiong: List<Boolean>,
    /** Branch, and so zodiac animal, of the lunar year, changing at the lunar new year. */
    val zodiac: Int,
    /** Western star sign, 0 Aries to 11 Pisces. */
    val horoscope: Int,
    /** Whether the next solar term ([solarTermId]) falls today or tomorrow. */
    val isTodaySolarTerm: Boolean,
    val isTomorrowSolarTerm: Boolean,
    /** The next solar term, 0 Xiaohan to 23 Dongzhi. */
    val solarTermId: Int,
    /** Lunar date {year, month, day} of that term; the month is negative in a leap month. */
    val solarTermLunarDate: IntArray,
    /** Gregorian date of that term, "dd-MM-yyyy". */
    val solarTermDate: String,
    /** Lunar day, lunar month (negative in a leap month) and that month's length in days. */
    val lunarDayOfMonth: Int,
    val lunarMonth: Int,
    val daysInLunarMonth: Int,
    /** Quarter of the sky of the day's lunar mansion: 0 east, 1 south, 2 west, 3 north. */
    val gongFangShou: Int,
    /** Position of the fetus god (ids of the fetus-god names). */
    val fetusGod: Int,
    /** The day's lunar mansion, 1 Jiao to 27 Yi, 0 Zhen. */
    val twentyEightStar: Int,
    /** The day's clash, and that of each hour. */
    val chongSha: ZodiacChongSha,
    val hourlyChongSha: List<ZodiacChongSha>,
    /** The day's officer of the twelve (0 Jian to 11 Bi). */
    val twelveGods: Int,
    /** Elements of the day, month and year pillars, of the lunar year's pair, and of each hour. */
    val dayFiveElements: FiveElements,
    val monthFiveElements: FiveElements,
    val yearFiveElements: FiveElements,
    val yearFiveElementsForZodiac: FiveElements,
    val hourlyFiveElements: List<FiveElements>,
    /** Directions of the gods of wealth, happiness and fortune, for the day and each hour. */
    val wealthDirection: GodDirection,
    val hourlyWealthDirection: List<GodDirection>,
    val happinessDirection: GodDirection,
    val hourlyHappinessDirection: List<GodDirection>,
    val prosperityDirection: GodDirection,
    val hourlyProsperityDirection: List<GodDirection>,
) : BaseYunoLunar()
