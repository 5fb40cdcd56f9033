/*
 * Holds the almanac screen's selected date and its bound texts, and relays to the AlmanacView.
 * updateDate formats the date into dateText and the toolbar title; navigateToDate moves the pager
 * through updateViewPager. Both skip the view call while no view is set.
 */
package com.velrobex.yunocalendar.revamp.ui.almanac

import android.content.pm.PackageManager
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import almanac.AlmanacView
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import com.velrobex.francecalendar.R
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

class AlmanacViewModel(
    dataManager: DataManager,
    customTabsHelper: CustomTabsHelper
): BaseAdsViewModel<AlmanacView>(
    dataManager, customTabsHelper
) {

    private var selectedDate: Calendar = Calendar.getInstance()
    /**
     * Built on the first updateDate with the DataManager locale of that moment, then reused.
     */
    var dateFormat: DateFormat? = null
    val dateText = ObservableField("")
    var titleText = ObservableField("")
    var showProgress = ObservableBoolean(false)
    var versionText = ObservableField("")

    /**
     * The title comes from the app-name string; if the package lookup fails, versionText stays
     * empty.
     */
    init {
        titleText.set(getString(R.string.toolbar_app_name))

        try {
            val pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
            versionText.set("v${pInfo.versionName}")

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
    /**
     * Formats the date in MEDIUM style for the stored locale, so the text varies by locale, and
     * sends the same text to the view's toolbar.
     */
    fun updateDate(calendar: Calendar) {
        selectedDate = calendar
        val date: Date = selectedDate.getTime()
        if (dateFormat == null) {
            dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, dataManager.getLocale())
        }
        val sDate: String = dateFormat!!.format(date)

        dateText.set(sDate)
        view?.setToolbarTitle(sDate)
    }

    /**
     * Only stores the date and moves the pager; the title is left unchanged, so callers that need
     * it also call updateDate.
     */
    fun navigateToDate(date: Calendar) {
        selectedDate = date
        view?.updateViewPager(date)
    }

    /** A day picked in the date picker: the title shows it. */
    fun setSelectedDate(date: Calendar) = updateDate(date)

    /** A day picked in the date picker: the pager moves to its page. */
    fun loadAlmanac(date: Calendar) = navigateToDate(date)


}
