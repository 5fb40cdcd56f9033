/*
 * Each state write below is a compare-and-set retry loop on a StateFlow, so a change made
 * elsewhere between the read and the write makes the loop try again instead of being overwritten.
 * The steps run strictly in order with 200 ms suspending pauses between them. The navigator call
 * and the home page loading start only after all three flags are true.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.google.android.gms.internal.ads.qo0
import kotlinx.coroutines.delay
import java.util.Calendar
import java.util.Locale

// Puts the locale settings and the labels beside the current month into the UI state,
// raises the ready flags, then loads the home page data.
suspend fun MonthLabelsCoroutine(viewModel: Main2ViewModel) {
    val month2 = viewModel.dataManager.getMonthLabel()
    val locale = viewModel.dataManager.getLocale()
    val flow = viewModel.homePageState
    var expect: HomePageUiData
    do {
        expect = flow.value
    } while (!flow.compareAndSet(expect, flow.value.copy(locale = locale)))
    delay(200L)

    viewModel.accountSettings()
    val calendar = Calendar.getInstance()
    // Calendar field 2 is MONTH and is zero-based, so adding 1 gives 1 to 12; field 1 is YEAR.
    val month = calendar.get(2) + 1
    val year = calendar.get(1)
    // Entries 0 and 1 of this result bound which neighbouring year may be offered below.
    val yearRange = qo0.m(viewModel.dataManager.getContext())
    val minYear = yearRange[0]
    val maxYear = yearRange[1]

    val tempCalendar = Calendar.getInstance()
    // Setting day 1 (field 5) keeps later month changes from rolling over. For example, on the
    // 31st, setting November would land in December.
    tempCalendar.set(5, 1)
    val result: Pair<String?, String?>
    // At the ends of the year the neighbouring year is shown instead of a month, if it is in range.
    when (month) {
        1 -> {
            val prevYearStr = if (year - 1 >= minYear) (year - 1).toString() else null
            // month is one-based, so set(2, 1) selects February, and style 1 (SHORT) gives "FEB"
            // in English.
            tempCalendar.set(2, month)
            val nextMonthStr = tempCalendar.getDisplayName(2, 1, viewModel.dataManager.getLocale()).uppercase(Locale.ROOT)
            result = Pair(prevYearStr, nextMonthStr)
        }
        12 -> {
            val nextYearStr = if (year + 1 <= maxYear) (year + 1).toString() else null
            // For December, month - 2 = 10 is November, giving ("NOV", next year or null).
            tempCalendar.set(2, month - 2)
            val prevMonthStr = tempCalendar.getDisplayName(2, 1, viewModel.dataManager.getLocale()).uppercase(Locale.ROOT)
            result = Pair(prevMonthStr, nextYearStr)
        }
        else -> {
            // For month 5, index 3 is April and index 5 is June, giving ("APR", "JUN").
            tempCalendar.set(2, month - 2)
            val prevMonthStr = tempCalendar.getDisplayName(2, 1, viewModel.dataManager.getLocale()).uppercase(Locale.ROOT)
            tempCalendar.set(2, month)
            val nextMonthStr = tempCalendar.getDisplayName(2, 1, viewModel.dataManager.getLocale()).uppercase(Locale.ROOT)
            result = Pair(prevMonthStr, nextMonthStr)
        }
    }

    while (true) {
        val current = flow.value
        val updated = flow.value.copy(prevNextButtonTextPair = result)
        if (flow.compareAndSet(current, updated)) {
            break
        }
    }
    delay(200L)

    val loginFlow = viewModel.isLoginFlowActive
    while (true) {
        val current = loginFlow.value
        if (loginFlow.compareAndSet(current, true)) {
            break
        }
    }

    val titleFlow = viewModel.isToolbarTitleReady
    while (true) {
        val current = titleFlow.value
        if (titleFlow.compareAndSet(current, true)) {
            break
        }
    }

    val readyFlow = viewModel.isDataReady
    while (true) {
        val current = readyFlow.value
        if (readyFlow.compareAndSet(current, true)) {
            break
        }
    }

    // This is skipped when no navigator is set, but the loads below still run.
    viewModel.navigator?.showSignIn()
    delay(200L)

    viewModel.loadHomePageSecondaryUiData()

    viewModel.checkAppVersion()
}
