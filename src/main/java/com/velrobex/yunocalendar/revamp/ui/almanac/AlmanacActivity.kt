/*
 * Shows the almanac as a pager of day pages whose toolbar title follows the current day. onCreate
 * registers the activity as the view model's view, loads the banner and ad, and picks a start date
 * from the intent or today. It then asks the view model to navigate, and the view model calls back
 * into updateViewPager to build or refill the adapter and jump to that date's page. Page swipes
 * and menu actions feed updateDate, which formats the day back into the title through
 * setToolbarTitle. Next and previous step through the adapter's dates and, at either end, navigate
 * to the neighbouring day so the adapter is refilled.
 */
package com.velrobex.yunocalendar.revamp.ui.almanac

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import config.AdConfig
import app.almanac.AlmanacCalendarListener
import almanac.AlmanacView
import calendar.CalendarPagerAdapter
import com.velrobex.francecalendar.R
import com.velrobex.yunolibrary.ui.base.ads.adManager
import com.velrobex.yunolibrary.ui.base.ads.canShowInterstitial as hasInterstitial
import com.velrobex.yunolibrary.ui.base.ads.showInterstitial
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAlmanacBinding
import datepicker.DatePickerDialogFragment
import app.date.formatCalendarDefault
import app.date.parseCalendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.Logger2
import scopes.defaultScope
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class AlmanacActivity: BaseActivity2<ActivityAlmanacBinding, AlmanacViewModel>(), AlmanacView {
    /**
     * Copied from the base binding in onCreate; every !! use below relies on onCreate having run
     * first.
     */
    private var binding2: ActivityAlmanacBinding? = null

    /**
     * Stays null until the first updateViewPager call; whether it is null decides between creating
     * and refilling the adapter.
     */
    private var calendarPagerAdapter: CalendarPagerAdapter? = null
    /**
     * Today, unless the intent carries a non-empty date string.
     */
    private var selectedDate: Calendar? = null

    override fun createViewModel(): AlmanacViewModel {
        // Hands back the viewModels()-delegated instance, so the base class and this activity use
        // the same view model.
        return almanacViewModel
    }

    override fun initViews() {}

    override fun setupObservers() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_almanac
    }

    override fun getScreenName(): String {
        return "AlmanacActivity"
    }

    override fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    /**
     * The first call builds the adapter and attaches the page listener; later calls refill the
     * existing adapter around the date. If the position lookup still returns -1, the adapter is
     * refilled and the lookup repeated before the page is set.
     */
    override fun updateViewPager(calendar: Calendar) {
        if (calendarPagerAdapter == null) {
            Logger2.debug("updateYunoLunarDisplayFragmentViewPager calendar: ${formatCalendarDefault(calendar, "yyyyMMdd")} yunoLunarDisplayPagerAdapter is NULL")
            calendarPagerAdapter = CalendarPagerAdapter(supportFragmentManager, calendar)
            // ViewPager keeps up to two pages on each side of the current one alive.
            binding2!!.viewPager.offscreenPageLimit = 2
            binding2!!.viewPager.adapter = calendarPagerAdapter
            // The listener is added only on this branch, so it is registered once.
            binding2!!.viewPager.addOnPageChangeListener(pageChangeListener)
        } else {
            Logger2.debug("updateYunoLunarDisplayFragmentViewPager calendar: ${formatCalendarDefault(calendar, "yyyyMMdd")} yunoLunarDisplayPagerAdapter is NOT NULL")
            calendarPagerAdapter!!.populateCalendars(calendar)
        }
        val calendarPositionInViewPager = calendarPagerAdapter!!.getCalendarPosition(calendar)
        if (calendarPositionInViewPager == -1) {
            calendarPagerAdapter!!.populateCalendars(calendar)
            binding2!!.viewPager.currentItem = calendarPagerAdapter!!.getCalendarPosition(calendar)
        } else {
            binding2!!.viewPager.currentItem = calendarPositionInViewPager
        }
    }

    override fun showNextDate() {
        // Example: with 5 dates at item 3, it moves to item 4 without animation; at item 4, the
        // last one, it takes the last date plus one day and navigates there instead.
        if (binding2!!.viewPager.currentItem < (calendarPagerAdapter?.calendars?.size ?: 0) - 1) {
            binding2!!.viewPager.setCurrentItem(binding2!!.viewPager.currentItem + 1, false)
        } else {
            // On the last page: load the day after the adapter's last date
            calendarPagerAdapter?.calendars?.let { calendars ->
                val lastDateInAdapter = calendars.get(calendars.size - 1)?.clone() as Calendar
                // The clone keeps add() from shifting the Calendar the adapter stores.
                lastDateInAdapter.add(Calendar.DAY_OF_YEAR, 1)
                almanacViewModel.navigateToDate(lastDateInAdapter)
            }
        }
    }
    override fun showPreviousDate() {
        if (binding2!!.viewPager.currentItem > 0) {
            binding2!!.viewPager.setCurrentItem(binding2!!.viewPager.currentItem - 1, false)
        } else {
            // Mirrors showNextDate: on the first page it navigates to the day before the adapter's
            // first date.
            val firstDateInAdapter = calendarPagerAdapter?.calendars?.get(0)?.clone() as Calendar
            firstDateInAdapter.add(Calendar.DAY_OF_YEAR, -1)
            almanacViewModel.navigateToDate(firstDateInAdapter)
        }
    }

    override fun onBackPressed() {
        // Shows an interstitial when one is ready; otherwise it closes the screen.
        if (adManager.hasInterstitial()) {
            adManager.showInterstitial(this@AlmanacActivity)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding2 = binding
        // This must be set before navigateToDate, because the view model reaches updateViewPager
        // through its view.
        almanacViewModel.view = this
        setSupportActionBar(binding2!!.toolbar)
        supportActionBar?.setTitle(R.string.almanac)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val frameLayoutAdView = findViewById<FrameLayout>(R.id.frame_layout_adview)!!

        adManager.loadBanner(this@AlmanacActivity, frameLayoutAdView, AdConfig.helper!!.resolveAdUnitId(this), false)
        showAd(adKey = AdConfig.helper!!.resolveAdKey(this))

        selectedDate = Calendar.getInstance()
        intent.extras?.let { bundle ->
            val dateString = bundle.getString(BUNDLE_DATE_STRING) ?: ""
            if (!TextUtils.isEmpty(dateString)) {
                selectedDate = parseCalendar(dateString)
            }
        }
        // This builds the pager at once through the updateViewPager callback.
        almanacViewModel.navigateToDate(selectedDate!!)

        defaultScope().launch {
            // updateDate runs 200 ms later on defaultScope, so the title is set then rather than
            // during onCreate.
            delay(200)
            almanacViewModel.updateDate(selectedDate!!)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_almanac, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Today both retitles the toolbar and moves the pager, since navigateToDate alone does
            // not change the title.
            item.itemId == R.id.action_today -> {
                val today = Calendar.getInstance()
                almanacViewModel.updateDate(today)
                almanacViewModel.navigateToDate(today)
            }
            item.itemId == R.id.action_select_date-> {
                // The picker opens on the date of the page being shown, or on now when there is no
                // adapter.
                val calendar = calendarPagerAdapter?.calendars?.get(binding2!!.viewPager.currentItem) ?: Calendar.getInstance()
                showDatePickerDialog(calendar, almanacViewModel.dataManager.getLocale())
            }
            else -> super.onOptionsItemSelected(item)
        }
        // Returns true for every item, including those passed to super.
        return true
    }

    override fun showDatePickerDialog(calendar: Calendar, locale: Locale) {
        // Only year, month and day are copied into a fresh Calendar, so the picker never holds the
        // adapter's own Calendar object.
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month
        cal[Calendar.DAY_OF_MONTH] = day

        val calendarListener = AlmanacCalendarListener(this)
        val glcDialog = DatePickerDialogFragment()
        glcDialog.listener = calendarListener
        glcDialog.currentDate = cal
        glcDialog.locale = locale
        glcDialog.show(supportFragmentManager, "dialog_glc")
    }

    val almanacViewModel: AlmanacViewModel by viewModels()
    private val pageChangeListener = object: ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageSelected(position: Int) {
            Logger2.debug("onPageSelected position: $position")
            // Each selected page retitles the toolbar from the adapter's date at that position, or
            // from now when there is no adapter.
            almanacViewModel.updateDate(calendarPagerAdapter?.calendars?.get(position) ?: Calendar.getInstance())
        }
    }

    companion object {
        /**
         * Intent extra key read in onCreate and parsed with parseCalendar.
         */
        const val BUNDLE_DATE_STRING = "date"
    }
}
