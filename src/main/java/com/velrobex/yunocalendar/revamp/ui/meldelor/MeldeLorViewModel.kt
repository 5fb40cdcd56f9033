package com.velrobex.yunocalendar.revamp.ui.meldelor

import android.os.Build
import android.text.Html
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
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
    @Inject
    constructor(
        dataManager: DataManager,
        customTabsHelper: CustomTabsHelper,
    ) : BaseAdsViewModel<MeldeLorView>(
            dataManager = dataManager,
            customTabsHelper = customTabsHelper,
        ) {
        // Set from the data manager when the activity resumes; null until that load finishes.
        var discovery: Discovery? = null
        val title = ObservableField("")
        val subtitle = ObservableField("")
        val description = ObservableField("")
        // Start, end and display text. The Calendars stay null until a discovery is loaded.
        val dateRange =
            ObservableField(
                Triple<Calendar?, Calendar?, String>(
                    first = null,
                    second = null,
                    third = "",
                ),
            )
        val locationName = ObservableField("")
        val priceText = ObservableField("")
        val ticketInfo = ObservableField("")

        // Observed by the activity and submitted to the horizontal image strip.
        val discoverImages = MutableLiveData<List<DiscoverImage>>()
        val selectedImage = ObservableArrayList<DiscoverImage>()

        val isPlaceholderVisible = ObservableBoolean(false)

        val coordinates = ObservableField<Pair<Double?, Double?>>(Pair(null, null))
        val address = ObservableField("")

        // Chosen by SDK level; below N, the single-argument Html.fromHtml is used.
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

        // Loading and placeholder states start hidden until a load changes them.
        init {
            showLoading(false)
            showPlaceholder(false)
        }
    }
