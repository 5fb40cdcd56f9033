package lunartext

import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Texts of lunar dates and almanac summaries. Languages: "en" English, "zh" (or "zh_cn")
 * simplified Chinese, other "zh..." codes traditional Chinese; other codes get English, except
 * weekday names, which follow the language's locale.
 */
object AlmanacTextBuilder {

    private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val DIGITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    private fun isChinese(language: String?) = language?.lowercase()?.startsWith("zh") == true

    private fun isTraditional(language: String?): Boolean {
        val code = language?.lowercase() ?: return false
        return code.startsWith("zh") && code != "zh" && code != "zh_cn" && code != "zh-cn" && code != "zh-hans"
    }

    /** Day [day] (1 to 30) of a lunar month: 初五, 廿三, or "Day 5". */
    @JvmStatic
    fun formatDay(day: Int, language: String?): String {
        if (!isChinese(language)) return "Day $day"
        return when {
            day <= 10 -> "初" + DIGITS[day - 1]
            day < 20 -> "十" + DIGITS[day - 11]
            day == 20 -> "二十"
            day < 30 -> "廿" + DIGITS[day - 21]
            else -> "三十"
        }
    }

    /**
     * Lunar [month] (negative for a leap month): 二 or 闰六; with [withMonthWord] 二月 (English
     * "Month 2 ", ready for a day to follow); with [withSize] and the month's length [days], 二月大
     * for 30 days and 二月小 for 29 (English "Month 2 (30 days)").
     */
    @JvmStatic
    fun formatMonth(language: String?, month: Int, days: Int, withMonthWord: Boolean, withSize: Boolean): String {
        val number = Math.abs(month)
        val leap = month < 0
        if (!isChinese(language)) {
            val base = (if (leap) "Leap " else "") + if (withMonthWord) "Month $number" else "$number"
            return when {
                withSize && days > 0 -> "$base ($days days)"
                withMonthWord -> "$base "
                else -> base
            }
        }
        val traditional = isTraditional(language)
        val builder = StringBuilder()
        if (leap) builder.append(if (traditional) "閏" else "闰")
        builder.append(if (number == 12 && traditional) "臘" else MONTHS[number - 1])
        if (withMonthWord) builder.append("月")
        if (withSize && days > 0) builder.append(if (days >= 30) "大" else "小")
        return builder.toString()
    }

    /** The year line: 甲辰年 木龙年, or "Year of the Wood Dragon (Jiachen)". */
    @JvmStatic
    fun formatYear(ganZhi: String, element: String, zodiac: String, language: String?): String =
        if (isChinese(language)) "${ganZhi}年 $element${zodiac}年" else "Year of the $element $zodiac ($ganZhi)"

    /** The year line followed by the lunar month [month] (short form), the lunar day and the weekday. */
    @JvmStatic
    fun formatLunarDetail(
        ganZhi: String,
        element: String,
        zodiac: String,
        month: String,
        day: String,
        weekday: String,
        language: String?,
    ): String = if (isChinese(language)) {
        "${formatYear(ganZhi, element, zodiac, language)} ${month}月$day $weekday"
    } else {
        "${formatYear(ganZhi, element, zodiac, language)}, Month $month, $day, $weekday"
    }

    /** Name of a Calendar day of week (1 Sunday to 7 Saturday) in [language]. */
    @JvmStatic
    fun getWeekdayName(dayOfWeek: Int, language: String?): String {
        val code = language?.lowercase()?.replace('-', '_') ?: "en"
        val locale = when {
            code == "zh" || code == "zh_cn" || code == "zh_hans" -> Locale.SIMPLIFIED_CHINESE
            code.startsWith("zh") -> Locale.TRADITIONAL_CHINESE
            else -> Locale(code.substringBefore('_'))
        }
        return DateFormatSymbols.getInstance(locale).weekdays[dayOfWeek]
    }

    @JvmStatic
    fun lunarDayName(day: Int, language: String?): String = formatDay(day, language)

    @JvmStatic
    fun lunarMonthName(language: String?, month: Int, days: Int, withMonthWord: Boolean, withSize: Boolean): String =
        formatMonth(language, month, days, withMonthWord, withSize)

    @JvmStatic
    fun buildYearText(ganZhi: String, element: String, zodiac: String, language: String?): String =
        formatYear(ganZhi, element, zodiac, language)

    @JvmStatic
    fun buildDayText(
        ganZhi: String,
        element: String,
        zodiac: String,
        month: String,
        day: String,
        weekday: String,
        language: String?,
    ): String = formatLunarDetail(ganZhi, element, zodiac, month, day, weekday, language)
}
