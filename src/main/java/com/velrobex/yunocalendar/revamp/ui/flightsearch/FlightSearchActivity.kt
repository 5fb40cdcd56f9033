/*
 * Runs a flight search form. It reads optional departure and return dates from the launching
 * intent, fills in defaults, and pushes the dates and their labels into FlightSearchViewModel,
 * which also gets this activity as its navigator. Trip type, date picking and airport choice come
 * back through the FlightSearchView callbacks and onActivityResult, and showAirport opens a URL
 * through an ACTION_VIEW intent. Ads go through the base class's ads manager: a bottom banner is
 * loaded at creation, and back navigation shows an interstitial, when one is available, instead of
 * finishing. onCreate must fill both date fields before any picker opens or any view model line
 * runs.
 */
package com.velrobex.yunocalendar.revamp.ui.flightsearch

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.ViewModelLazy
import com.google.android.gms.internal.ads.j90
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaActivity
import com.velrobex.yunolibrary.ui.base.BaseActivity
import config.AdConfig
import databinding.ActivityFlightSearchBinding
import app.date.DateFormatter
import app.flightsearch.DatePickedListener
import app.flightsearch.FlightSearchView
import app.flightsearch.ShowLastSelectedAirportsAction
import permission.PermissionRequester
import com.google.gson.Gson
import kotlinx.coroutines.launch
import app.ads2.AdsManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class FlightSearchActivity : Hilt_FlightSearchActivity<ActivityFlightSearchBinding, FlightSearchViewModel>(), FlightSearchView {
    var binding7: ActivityFlightSearchBinding? = null
    /**
     * Built on first access from this activity's store and default factory, then cached, so
     * getFlightSearchViewModel and createViewModel always return the same instance.
     */
    private val viewModel4 =
        ViewModelLazy(FlightSearchViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    // The two dates under the field names DatePickedListener reads.
    @JvmField var departureCalendar: Calendar? = null
    @JvmField var returnCalendar: Calendar? = null
    /**
     * Private aliases over the two public fields above, so code here and code outside read and
     * write the same Calendar objects.
     */
    private var departureDate: Calendar? get() = departureCalendar; set(value) { departureCalendar = value }
    private var returnDate: Calendar? get() = returnCalendar; set(value) { returnCalendar = value }
    /**
     * Days added to the departure date when onCreate defaults the return date, for example
     * tomorrow plus 5. updateTravellerCount recomputes it from the current dates.
     */
    @JvmField var tripLengthDays: Int = 5

    private fun getFlightSearchViewModel(): FlightSearchViewModel {
        return viewModel4.value
    }

    public override fun getLayoutId(): Int {
        return R.layout.activity_flight_search
    }

    public override fun getScreenName(): String {
        return FlightSearchActivity::class.java.simpleName
    }

    public override fun initViews() {
    }

    override fun setupObservers() {
    }

    // The screen's ad calls on the base's ads manager; the interstitial is the one set below.
    private var fullScreenAdConfig: String = ""

    private fun getAdsManager(): AdsManager<*, *> = getAdManager()

    private fun setFullScreenAdConfig(adUnitId: String) {
        fullScreenAdConfig = adUnitId
        initInterstitialAds(adUnitId)
    }

    private fun AdsManager<*, *>.showBottomBannerAd(activity: FragmentActivity, container: FrameLayout, adUnitId: String, forceShow: Boolean) =
        loadBanner(activity, container, adUnitId, forceShow)

    private fun AdsManager<*, *>.hasFullScreenAd(): Boolean = shouldShowInterstitialAd()

    private fun AdsManager<*, *>.showFullScreenAd(activity: FragmentActivity) = showInterstitial(activity, fullScreenAdConfig, false)

    override fun createViewModel(): FlightSearchViewModel {
        return getFlightSearchViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cast once so the toolbar can be read below; a null binding makes the !! there throw.
        binding7 = binding as ActivityFlightSearchBinding?
        getFlightSearchViewModel().navigator = this
        setSupportActionBar(binding7!!.toolbar)
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        val extras: Bundle? = intent.extras
        if (extras != null) {
            // A missing key yields an empty string, which the isEmpty checks below skip, so that
            // date stays null and gets the default further down.
            val intentDepartureDate: String? =
                extras.getString(FlightSearchActivity.DEPARTURE_DATE_KEY, "")
            val intentReturnDate: String? =
                extras.getString(FlightSearchActivity.RETURN_DATE_KEY, "")
            val isNeedToFocus: Boolean =
                extras.getBoolean(FlightSearchActivity.IS_FROM_INTERACTIVE_CALENDAR_SCREEN, true)


            if (!TextUtils.isEmpty(intentDepartureDate)) {
                departureDate = Calendar.getInstance()
                // setTime replaces the whole instant, so the current time taken by getInstance
                // does not survive the parse.
                departureDate!!.setTime(
                    DateFormatter.parse(
                        intentDepartureDate,
                        FlightSearchActivity.KAYAK_DATE_FORMAT
                    )
                )
            }
            if (!TextUtils.isEmpty(intentReturnDate)) {
                returnDate = Calendar.getInstance()
                returnDate!!.setTime(
                    DateFormatter.parse(
                        intentReturnDate,
                        FlightSearchActivity.KAYAK_DATE_FORMAT
                    )
                )
            }
        }
        val actionBar2: ActionBar? = supportActionBar
        if (actionBar2 != null) {
            actionBar2.setTitle(R.string.flight_search_toolbar_title)
        }

        BaseActivity.logScreen(this, "Flight Search Screen")

        val layout: FrameLayout = findViewById(R.id.frame_layout_adview)!!
        val bottomBannerAdConfig: String = AdConfig.helper!!.getBottomBannerAdConfig(this)
        // AdConfig.helper must already be set when this screen opens, or the !! throws here and
        // again for the full-screen config.
        getAdsManager().showBottomBannerAd(this, layout, bottomBannerAdConfig, false)

        val fullScreenAdConfig = AdConfig.helper!!.getFullScreenAdConfig(this)
        setFullScreenAdConfig(fullScreenAdConfig)

        // Default departure is tomorrow at the current time of day, and default return is
        // departure plus tripLengthDays, for example 1 + 5 = 6 days from now. Both must be set
        // before the view model lines below, which use !! on them.
        if (departureDate == null) {
            departureDate = Calendar.getInstance()
            departureDate!!.add(Calendar.DAY_OF_YEAR, 1)
        }
        if (returnDate == null) {
            returnDate = Calendar.getInstance()
            // Copies the instant instead of sharing the departure object, so adding days here
            // leaves departureDate unchanged.
            returnDate!!.setTime(departureDate!!.getTime())
            returnDate!!.add(Calendar.DAY_OF_YEAR, tripLengthDays)
        }


        val flightSearchPresenter: FlightSearchViewModel = getFlightSearchViewModel()
        // Launches the coroutine in the view model's scope with the default context and start mode
        flightSearchPresenter.viewModelScope.launch { ShowLastSelectedAirportsAction(flightSearchPresenter).execute() }
        val flightSearchViewModel = getFlightSearchViewModel()
        flightSearchViewModel.departureDate = departureDate
        // Creates the format only if the view model lacks one. setReturnDate reuses the same
        // instance, so both labels show a two-digit day, a short month name in the default locale
        // and a four-digit year.
        if (flightSearchViewModel.dateFormat == null) flightSearchViewModel.dateFormat =
            SimpleDateFormat("dd MMM yyyy")
        flightSearchViewModel.departureDateLabel.set(flightSearchViewModel.dateFormat!!.format(
            departureDate!!.time))
        val viewModel = getFlightSearchViewModel()
        // Stores the return date and updates its label in one call, unlike the departure date,
        // which is assigned and labelled field by field above.
        viewModel.setReturnDate(returnDate!!)
    }

    override fun setRoundTrip(isRoundTrip: Boolean) {
        if (isRoundTrip) {
            // A round trip first asks for location permission, but both answers open
            // RalbeLiaActivity with the same flag, so the request never blocks navigation. A
            // one-way trip opens it directly.
            PermissionRequester.requestLocationPermissions(this, object : PermissionRequester.PermissionCallback {
                override fun onGranted() {
                    RalbeLiaActivity.start(this@FlightSearchActivity, isRoundTrip)
                }

                override fun onDenied() {
                    RalbeLiaActivity.start(this@FlightSearchActivity, isRoundTrip)
                }
            })
        } else RalbeLiaActivity.start(this, isRoundTrip)
    }

    override fun updateTravellerCount(numberOfTravellers: Int, isDepartureDate: Boolean) {
        // Midnight today, the earliest date the departure picker accepts.
        val today: Calendar = Calendar.getInstance()
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)
        // Whole days between the two dates. toDays truncates, so a gap of 4 days and 23 hours
        // counts as 4.
        tripLengthDays = TimeUnit.MILLISECONDS.toDays(returnDate!!.timeInMillis - departureDate!!.timeInMillis)
            .toInt()

        // The picker opens on the date being edited. Calendar.MONTH is zero-based like
        // DatePickerDialog's month argument, so it is passed through unchanged.
        val date = Calendar.getInstance()
        if (isDepartureDate) {
            date.setTime(departureDate!!.getTime())
        } else {
            date.setTime(returnDate!!.getTime())
        }

        // The listener is told which of the two dates is being edited.
        val datePicker = DatePickerDialog(
            this,
            DatePickedListener(this, isDepartureDate),
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH))
        if (isDepartureDate) {
            datePicker.datePicker.setMinDate(today.timeInMillis)
        } else {
            // The return date cannot be picked before the departure instant.
            datePicker.datePicker.setMinDate(departureDate!!.timeInMillis)
        }

        datePicker.datePicker.firstDayOfWeek = numberOfTravellers
        datePicker.show()
    }

    override fun showAirport(url: String) {
        j90.o(this,
            "Flight Search Screen",
            "Pressed Find Flights")

        // The system chooses which app handles the URL; startActivity throws if no app can.
        val launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(launchBrowser)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val moshi: Gson?
        // 5560 returns the picked departure airport, 5561 the picked arrival airport
        if (requestCode == 5560 && data != null && resultCode == RESULT_OK) {
            val extras: Bundle? = data.extras
            var airportJson = ""
            if (extras != null) airportJson = extras.getString("airport") ?: ""
            moshi = Gson()
            // Gson builds the Airport from the JSON string stored under the "airport" extra.
            val departureAirport: Airport? = moshi.fromJson(airportJson, Airport::class.java) as Airport?

            getFlightSearchViewModel().setDepartureAirport(departureAirport!!)
        } else if (requestCode == 5561 && data != null && resultCode == RESULT_OK) {
            val extras: Bundle? = data.extras
            var airportJson = ""
            if (extras != null) airportJson = extras.getString("airport") ?: ""
            moshi = Gson()

            val arrivalAirport: Airport? = moshi.fromJson(airportJson, Airport::class.java) as Airport?
            getFlightSearchViewModel().setArrivalAirport(arrivalAirport!!)
        } else {
            // Other request codes, cancelled results and null data go to the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onBackPressed() {
        // When the ads manager reports that an interstitial should show, it is shown and this
        // method does not call finish.
        if (getAdsManager().hasFullScreenAd()) {
            getAdsManager().showFullScreenAd(this)
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Extra keys read in onCreate. Only the departure key is visible outside this class.
         */
        const val DEPARTURE_DATE_KEY: String = "DEPARTURE_DATE_KEY"
        private const val RETURN_DATE_KEY: String = "RETURN_DATE_KEY"
        private const val IS_FROM_INTERACTIVE_CALENDAR_SCREEN: String =
            "IS_FROM_INTERACTIVE_CALENDAR_SCREEN"
        /**
         * Pattern of the date extras: four year digits, then two month digits, then two day
         * digits.
         */
        private const val KAYAK_DATE_FORMAT: String = "yyyyMMdd"
    }
}
