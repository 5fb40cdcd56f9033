/*
 * Fetches one year's solar terms from the data manager inside viewModelScope, inserts a month
 * header before each month's first term, and publishes the result into an observable list that the
 * activity's adapter watches. The init block marks the view model as loading and not loaded.
 * loadListItems then sets the loaded, loading, hasItems and isEmptyState flags on both success and
 * failure, and passes any failure to the navigator's handleError.
 */
package com.velrobex.yunocalendar.revamp.ui.solarterm

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.browser.CustomTabsHelper
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm
import app.calendar.datamanager.DataManager
import kotlinx.coroutines.launch
import terms.SolarTermsNavigator
import app.base.ui.BaseAdsViewModel
import java.util.ArrayList
import java.util.Calendar

class SolarTermsViewModel(dataManager: DataManager, customTabsHelper: CustomTabsHelper) :
    BaseAdsViewModel<SolarTermsNavigator>(dataManager, customTabsHelper) {

    // Inserts a month header item before the first term of each month
    private fun buildListItems(listItems: List<SolarTerm>): ArrayList<SolarTerm> {
        val finalList = ArrayList<SolarTerm>()
        // -1 can never equal a Calendar.MONTH value (0 to 11), so the first kept term always gets
        // a header.
        var currentMonth = -1
        listItems.forEach {
            // Terms with an empty key are dropped completely and also do not count toward the
            // header check.
            if (!TextUtils.isEmpty(it.key)) {
                val month = it.getCalendar().get(Calendar.MONTH)
                if (month != currentMonth) {
                    // A header is a SolarTerm holding only the date text. Terms on Jan 5, Jan 20
                    // and Feb 4 give header, term, term, header, term. Input out of date order
                    // would repeat headers, because only the change from the previous month is
                    // checked.
                    finalList.add(
                        SolarTerm(
                            it.getDateText(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            ""
                        )
                    )
                    currentMonth = month
                }
                finalList.add(
                    SolarTerm(
                        it.getDateText(),
                        it.englishTitle,
                        it.japaneseTitle,
                        it.key,
                        it.koreanTitle,
                        it.vietnameseTitle,
                        it.simplifiedChineseTitle,
                        it.traditionalChineseTitle
                    )
                )
            }
        }
        return finalList
    }

    /**
     * Runs before the property initializers below, so it must not touch listItems or the flags.
     */
    init {
        setDataLoaded(false)
        setLoading(true)
    }

    val listItems: ObservableArrayList<SolarTerm> = ObservableArrayList()

    var hasItems: ObservableBoolean =
        ObservableBoolean(false)
    var isEmptyState: ObservableBoolean =
        ObservableBoolean(false)

    /**
     * After any load, isEmptyState and hasItems always hold opposite values.
     */
    fun loadListItems(year: Int) {
        setLoading(true)
        viewModelScope.launch {
            try {
                val holidays = dataManager.getSolarTerms(year)
                val finalList = buildListItems(holidays)
                // The contents are replaced in place, so the adapter keeps the same list reference
                // it was given.
                listItems.clear()
                listItems.addAll(finalList)
                setDataLoaded(true)
                setLoading(false)
                isEmptyState.set(finalList.isEmpty())
                hasItems.set(!finalList.isEmpty())
            } catch (e: Exception) {
                navigator?.handleError(e)
                setDataLoaded(true)
                setLoading(false)
                isEmptyState.set(true)
                hasItems.set(false)
            }
        }

    }

}
