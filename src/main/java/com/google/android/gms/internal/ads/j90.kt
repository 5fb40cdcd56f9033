package com.google.android.gms.internal.ads

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.data.remote.model.LocalizedLabel
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.remote.model.Subcategory
import io.ktor.http.ContentType
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.contentType
import share.ShareLauncher
import java.util.Locale

/**
 * Analytics (screen views, events, user properties sent to the sinks in [d]) and the localized
 * names of discovery categories, subcategories and regions.
 */
object j90 {

    /** The analytics sinks; AnalyticsInitializer fills it. */
    @JvmField
    var d: ArrayList<ShareLauncher>? = null

    /** Logs the event [action] of [category]. */
    @JvmStatic
    fun o(context: Context, category: String?, action: String?) {
        d?.forEach { it.sendMessage(context, category.orEmpty(), action.orEmpty()) }
    }

    /** Logs a view of the screen [screen]. */
    @JvmStatic
    fun p(context: Context, screen: String?, value: String?) {
        d?.forEach { it.openUrl(context, screen.orEmpty(), value) }
    }

    /** Sets the "logged in" user property to [value]. */
    @JvmStatic
    fun q(context: Context, value: String) {
        d?.forEach { it.shareToApp(context, LOGGED_IN_PROPERTY, value) }
    }

    /** The theme's primary colour, for pages opened in the in-app browser. */
    @JvmStatic
    fun e(context: Context): Int {
        val typedValue = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true) &&
            typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
            typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) {
            typedValue.data
        } else {
            ContextCompat.getColor(context, R.color.colorPrimary1)
        }
    }

    /** The date key (yyyyMMdd) of a calendar cell, e.g. 2024, 3, 7 gives "20240307". */
    @JvmStatic
    fun h(item: CalendarCellItem): String {
        val cell = item.calCell
        return String.format(Locale.ROOT, "%04d%02d%02d", cell.year, cell.month, cell.day)
    }

    /** The name of [category] in [languageCode], else in English. */
    @JvmStatic
    fun i(category: Category, languageCode: String): String = labelTitle(category.labels, languageCode)

    /** The region names in [languageCode], joined with ", ". */
    @JvmStatic
    fun j(languageCode: String, regions: List<Region>?): String =
        regions.orEmpty().joinToString(", ") { labelTitle(it.labels, languageCode) }

    /** The subcategory names in [languageCode], joined with ", ". */
    @JvmStatic
    fun k(languageCode: String, subcategories: List<Subcategory>?): String =
        subcategories.orEmpty().joinToString(", ") { labelTitle(it.labels, languageCode) }

    /** Whether [label] is written in [languageCode] ("zh-TW" and "zh_tw" are the same). */
    @JvmStatic
    fun m(label: LocalizedLabel, languageCode: String): Boolean =
        normalize(label.localeName) == normalize(languageCode)

    /** Sets the request's Content-Type. */
    @JvmStatic
    fun c(builder: HttpMessageBuilder, type: ContentType) {
        builder.contentType(type)
    }

    private const val LOGGED_IN_PROPERTY = "logged_in"

    private fun normalize(code: String): String = code.lowercase(Locale.ROOT).replace('-', '_')

    /**
     * The title for the language, else one for the same base language ("zh" for "zh_tw"), else
     * the English one, else the first; empty when there are no labels.
     */
    private fun labelTitle(labels: List<LocalizedLabel>, languageCode: String): String {
        val code = normalize(languageCode)
        val label = labels.firstOrNull { normalize(it.localeName) == code }
            ?: labels.firstOrNull { normalize(it.localeName).substringBefore('_') == code.substringBefore('_') }
            ?: labels.firstOrNull { normalize(it.localeName) == "en" }
            ?: labels.firstOrNull()
        return label?.title.orEmpty()
    }
}
