/*
 * Turns one DiscoverySimplified into observable display fields for data binding, all computed once
 * in init, so later changes to item are not reflected. Location, category and subcategory text go
 * through j90 helpers with languageCode. The nested listener adds item and footer clicks to header
 * clicks.
 */
package app.discovery

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.android.gms.internal.ads.j90
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.isVirtualEvent
import header.ItemListenerHolder.HeaderClickListener
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency

class DiscoveryItemViewModel(
    val item: DiscoverySimplified,
    val position: Int,
    languageCode: String,
    val mListener: DiscoveryItemListener
) {
    val title: ObservableField<String>
    val subtitle: ObservableField<String>
    val location: ObservableField<String>
    val subcategory: ObservableField<String>
    val category: ObservableField<String>
    val isVirtual: ObservableBoolean
    val eventDates: ObservableField<Triple<Calendar, Calendar, String>>
    val bannerImageUrl: ObservableField<String>
    val cost: ObservableField<String>

    init {
        title = ObservableField(item.title)
        subtitle = ObservableField(item.subtitle)
        bannerImageUrl = ObservableField(item.bannerImageUrl)

        // Both calendars use the default time zone and take their millis from item.
        val startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()

        startCal.timeInMillis = item.startDate
        endCal.timeInMillis = item.endDate

        eventDates = ObservableField(Triple(startCal, endCal, languageCode))

        val cityString = j90.j(languageCode, item.regionList)
        // removeSuffix drops the ", " left over when cityString adds nothing after the city name.
        location = ObservableField(if (item.cityName != null) {
            "${item.cityName}, $cityString".removeSuffix(", ")
        } else cityString)

        category = ObservableField(j90.i(item.category, languageCode))

        subcategory = ObservableField(j90.k(languageCode, item.category.subcategories))

        isVirtual = ObservableBoolean(item.isVirtualEvent())

        // Formats only when both cost and its value are present. Currency.getInstance throws
        // IllegalArgumentException for an unknown code. In a US default locale, the value 12.5
        // with code EUR gives "€12.50".
        cost = if (item.cost?.value != null) {
            val format = NumberFormat.getCurrencyInstance()
            format.maximumFractionDigits = 2
            format.currency = Currency.getInstance(item.cost!!.code)

            ObservableField(format.format(item.cost!!.value!!.toDouble()))
        } else ObservableField("")
    }

    interface DiscoveryItemListener : HeaderClickListener {
        fun onItemClick(position: Int, item: DiscoverySimplified)
        fun onFooterClick()
    }
}
