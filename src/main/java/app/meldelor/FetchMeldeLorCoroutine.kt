/*
 * Loads one event's details and copies them into the view model's observable fields. It records
 * the request, waits, shows progress and fetches the details through dataManager. On failure, it
 * clears loading and shows an error dialog with a retry listener. On success, it fills the text,
 * price, dates, media, location, contact and vendor fields, then shows the content. discovery_
 * keeps the loaded event, which websiteClick reads later.
 */
package app.meldelor

import android.os.Build
import android.text.Html
import com.google.android.gms.internal.ads.j90
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverImage
import com.velrobex.yunocalendar.revamp.data.remote.model.Discovery
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorViewModel
import com.velrobex.yunocalendar.revamp.data.remote.model.isVirtualEvent
import java.text.NumberFormat
import java.util.Calendar
import kotlinx.coroutines.delay

/**
 * Downloads details of an event
 */
suspend fun MeldeLorViewModel.fetchMeldeLor(
    discoveryToFetch: DiscoverySimplified
) {
    // Stored before any suspension, so it is set even if the coroutine is cancelled while waiting.
    lastRequested = discoveryToFetch
    // delay is cancellable, so a request cancelled within these 400 ms never shows progress or
    // fetches.
    delay(400)

    view?.showProgress()
    setIsLoading(true)

    delay(100)
    val loadDetailResult = dataManager.loadDiscoveryDetail(discoveryToFetch, false)

    // Any status other than 1, or null data, counts as failure. Progress and loading are cleared
    // before the error dialog, and a missing exception becomes an IllegalStateException that names
    // the status.
    if (loadDetailResult.status != 1 || loadDetailResult.data == null) {
        view?.dismissProgressDialog()
        setIsLoading(false)

        handleDialogError(loadDetailResult.exception ?: IllegalStateException("status ${loadDetailResult.status}"), RetryListener(this))
        return
    }

    // The cast throws ClassCastException if the data is of another type.
    val discovery = loadDetailResult.data as Discovery
    discovery_ = discovery

    // The language code for the date range and the region label lookup.
    val languageCode = dataManager.getLanguageCode()

    // Bind title
    title.set(discovery.title)

    // Bind subtitle
    subtitle.set(discovery.subtitle)

    // Format the cost in its currency
    priceText.set(
        if (discovery.cost?.value != null) {
            // The currency comes from the cost code and the symbol layout from the default locale.
            // For example, 12.5 with code EUR in a US locale gives €12.50. An unknown code makes
            // Currency.getInstance throw IllegalArgumentException.
            val currencyFormat = NumberFormat.getCurrencyInstance()
            currencyFormat.maximumFractionDigits = 2
            currencyFormat.currency = java.util.Currency.getInstance(discovery.cost.code)
            currencyFormat.format(discovery.cost.value.toDouble())
        } else {
            ""
        }
    )

    // Bind Date / Time
    val startDateCalendar = Calendar.getInstance().apply { timeInMillis = discovery.startDate }
    // Both calendars use the default time zone. The language code travels with them so the range
    // can be formatted later.
    val endDateCalendar = Calendar.getInstance().apply { timeInMillis = discovery.endDate }
    dateRange.set(Triple(startDateCalendar, endDateCalendar, languageCode))

    // Bind description
    description.set(discovery.description)

    // Bind ticket information
    ticketInfo.set(discovery.termsString)

    // Bind images
    val discoverImages = ArrayList<DiscoverImage>()
    // One image entry per URL, in the list's order.
    discovery.imageUrlList.forEach {
        discoverImages.add(DiscoverImage(
            imageUrl = it
        ))
    }
    val youtubeVideoId = discovery.youtubeVideoId
    if (youtubeVideoId != null) {
        // The video is inserted at index 0, so it comes before all images.
        discoverImages.add(0, DiscoverImage(
            youtubeVideoId = youtubeVideoId
        ))
    }
    discoverImages.let { discoverImages ->
        this.discoverImages.value = discoverImages
    }

    // Bind location
    discovery.location?.let { discoverLocation ->
        address.set(discoverLocation.address)
        coordinates.set(Pair(discoverLocation.latitude!!, discoverLocation.longitude!!))
    }

    // Region titles in the current language, else in English
    var regionNames = ""
    // Each region adds at most one title followed by ", ". A region for which neither find
    // succeeds adds nothing.
    discovery.regionList?.forEach {
        val regionLabel = it.labels.find { label -> j90.m(label, languageCode) }
        if (regionLabel != null) {
            regionNames += "${regionLabel.title}, "
        } else {
            it.labels.find { label -> j90.m(label, "en") }?.let { label ->
                regionNames += "${label.title}, "
            }
        }
    }
    val cityName = discovery.cityName
    regionNames = regionNames.removeSuffix(", ")
    // For example, city Lyon with regions A and B gives "Lyon, A, B". With no regions, "Lyon, " is
    // trimmed to "Lyon". With no city and no regions, the result is empty.
    locationName.set(if (cityName != null) "$cityName, $regionNames".removeSuffix(", ") else regionNames)

    // Bind virtual event flag
    isVirtual.set(discovery.isVirtualEvent())

    // Bind phone number
    val str = "<u>${discovery.contact.phoneNo}</u>"
    // The number is wrapped in <u> so it renders underlined. API 24 and up use the mode flag;
    // older versions use the single-argument form.
    descriptionSpanned.set(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(str, android.text.Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(str)
        }
    )

    // Bind email
    bannerUrl.set(discovery.contact.email)

    // Bind terms
    eventName.set(discovery.termsString)

    // Bind vendor name
    openingHours.set(if (discovery.vendor?.name != null) discovery.vendor!!.name else "")

    val discoverVendor = discovery.vendor
    if (discoverVendor != null) {
        val imageUrl = discoverVendor.imageUrl
        if (imageUrl.isNullOrBlank()) {
            // Generated avatar from the first two words of the vendor name
            val words = discoverVendor.name.split(" ")
            // Only the first two space-separated words are used: "Jean Dupont Fils" gives
            // Jean+Dupont, and a single word is used whole.
            val avatarName = if (words.size > 1) {
                words[0] + "+" + words[1]
            } else {
                discoverVendor.name
            }
            websiteUrl.set("https://ui-avatars.com/api/?name=$avatarName&color=7F9CF5&background=EBF4FF")
        } else {
            websiteUrl.set(discovery.vendor?.imageUrl)
        }
        phoneNumber.set(discoverVendor.webUrl)
        // The website row is visible only when the vendor has a non-empty web URL.
        websiteVisible.set(!discoverVendor.webUrl.isNullOrEmpty())
    } else {
        // Without a vendor, these fields are cleared so no values remain from an earlier load.
        websiteUrl.set("")
        phoneNumber.set("")
        openingHours.set("")
    }

    // Content is shown before loading is cleared and progress dismissed, so the screen never shows
    // neither.
    setIsContentVisible(true)
    setIsLoading(false)
    view?.dismissProgressDialog()
}
