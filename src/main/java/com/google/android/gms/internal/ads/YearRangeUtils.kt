package com.google.android.gms.internal.ads

import android.content.Context
import com.velrobex.calendardatamodel.model.FestDay
import java.util.Date
import java.util.Locale

/**
 * Readable names for the reminder worker; the work is done by [qo0].
 */
object YearRangeUtils {

    @JvmStatic
    fun getBirthDate(context: Context): Date? = qo0.h(context)

    @JvmStatic
    fun getDisplayDate(context: Context, date: Date, locale: Locale, withWeekday: Boolean): String =
        qo0.l(context, date, locale, withWeekday)

    @JvmStatic
    fun getFestiveName(festDay: FestDay, languageCode: String?): String = qo0.k(festDay, languageCode)
}
