/*
 * Holds the discovery detail screen's state as observable fields for data binding, plus callbacks
 * that turn layout clicks into calls on the attached MeldeLorView. The activity sets view, checks
 * isLoading before each fetch and observes discoverImages. Several fields are second names for the
 * same objects, so writing one changes what the layout reads under the other name. The init block
 * clears the loading and placeholder flags.
 */
package com.velrobex.yunocalendar.revamp.ui.meldelor

import android.os.Build
import android.text.Html
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.meldelor.MeldeLorCallbacks
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import app.browser.CustomTabsHelper
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverImage
import com.velrobex.yunocalendar.revamp.data.remote.model.Discovery
import app.calendar.datamanager.DataManager
import discovery.MeldeLorView
import java.util.Calendar
import javax.inject.Inject
import app.base.ui.BaseAdsViewModel

/**
 * Holds the bindable state for the discovery details screen and calls back into
 * MeldeLorView.
 */
class MeldeLorViewModel
    /**
     * Both dependencies go straight to BaseAdsViewModel.
     */
    @Inject
    constructor(
        dataManager: DataManager,
        customTabsHelper: CustomTabsHelper,
    ) : BaseAdsViewModel<MeldeLorView>(
            dataManager = dataManager,
            customTabsHelper = customTabsHelper,
        ) {
        // discovery_ reads and writes this same field, so both names always agree.
        @JvmField
        var discovery: Discovery? = null

        /** The loaded discovery, under the name the load and website coroutines use. */
        var discovery_: Discovery?
            get() = discovery
            set(value) {
                discovery = value
            }

        /** The entry the last details load asked for; a retry asks for it again. */
        var lastRequested: DiscoverySimplified? = null

        /** The layout's click handlers (banner, favourite, map, directions, phone, vendor), handed to the screen. */
        @JvmField
        var callbacks: MeldeLorCallbacks? = object : MeldeLorCallbacks {
            // Every handler goes through the nullable view, so a click while no view is attached
            // does nothing.
            override fun onBannerImageClick(imageUrl: String) { view?.openExhibitionImage(imageUrl) }
            override fun onFavouriteClick(discovery: Discovery) { view?.addEventToCalendar(discovery) }
            // A map tap reuses the directions path, passing locationName as both the name and the
            // label, so it also logs the location click.
            override fun onMapClick(latitude: Float, longitude: Float, locationName: String) = onDirectionsClick(locationName, latitude, longitude, locationName)
            override fun onDirectionsClick(name: String, latitude: Float, longitude: Float, locationName: String) {
                view?.trackLocationClick(latitude, longitude, locationName)
                view?.openLocationMap(name, latitude, longitude, locationName)
            }
            override fun onPhoneNumberClick(phoneNumber: String) { view?.dialPhoneNumber(phoneNumber) }
            // Tapping the phone icon and tapping its text both dial the same number.
            override fun onPhoneTextClick(phoneNumber: String) { view?.dialPhoneNumber(phoneNumber) }
            override fun onVendorImageClick(imageUrl: String) { view?.openFullScreenImage(imageUrl) }
        }
        @JvmField
        val title = ObservableField("")
        @JvmField
        val subtitle = ObservableField("")
        @JvmField
        val description = ObservableField("")
        // Both calendars stay null until something sets the field; the third slot starts as an
        // empty string.
        val dateRange =
            ObservableField(
                Triple<Calendar?, Calendar?, String>(
                    first = null,
                    second = null,
                    third = "",
                ),
            )
        @JvmField
        val locationName = ObservableField("")
        val priceText = ObservableField("")
        val ticketInfo = ObservableField("")

        // Has no initial value, so the activity's observer receives nothing until a list is set.
        val discoverImages = MutableLiveData<List<DiscoverImage>>()
        val selectedImage = ObservableArrayList<DiscoverImage>()

        val isPlaceholderVisible = ObservableBoolean(false)

        @JvmField
        val coordinates = ObservableField<Pair<Double?, Double?>>(Pair(null, null))
        val address = ObservableField("")

        // The two-argument Html.fromHtml exists from API 24 (N), so older devices use the
        // single-argument form.
        val descriptionSpanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ObservableField(Html.fromHtml("", Html.FROM_HTML_MODE_LEGACY))
            } else {
                ObservableField(Html.fromHtml(""))
            }

        val bannerUrl = ObservableField("")
        val eventName = ObservableField("")
        val openingHours = ObservableField("")
        val websiteUrl = ObservableField("")
        val phoneNumber = ObservableField("")

        // onResume skips the fetch while this is true.
        val isLoading = ObservableBoolean(false)

        // The details layout's names for the fields above (MeldeLorBindingImpl reads them).
        @JvmField val time = ObservableField("")
        // Each alias holds the same object rather than a copy; for example, setting phone sets
        // descriptionSpanned.
        @JvmField val phone = descriptionSpanned
        @JvmField val vendorName = openingHours
        @JvmField val email = bannerUrl
        // The same object as discoverImages, typed as LiveData.
        @JvmField val imageList: LiveData<List<DiscoverImage>> = discoverImages
        @JvmField val vendorDescription = address
        @JvmField val remarks = ticketInfo
        @JvmField val price = priceText
        @JvmField val vendorImageUrl = websiteUrl
        @JvmField val images = selectedImage
        @JvmField val date = dateRange
        /** Whether the vendor has a website to open. */
        @JvmField val websiteVisible = ObservableBoolean(false)
        /** Whether the discovery takes place online. */
        val isVirtual = ObservableBoolean(false)

        // Forwards to setContentVisible.
        fun setIsContentVisible(value: Boolean) = setContentVisible(value)

        fun showLoading(show: Boolean) = isLoading.set(show)

        fun showPlaceholder(show: Boolean) = isPlaceholderVisible.set(show)

        // Both flags start false, so the screen opens with neither the loading state nor the
        // placeholder shown.
        init {
            showLoading(false)
            showPlaceholder(false)
        }
    }
