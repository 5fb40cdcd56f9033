/*
 * Builds HolidayViewModel from the app graph through ViewModelFactoryHolder with an empty
 * SavedStateHandle. It moves the model to the 2026 page and polls its content state until that
 * page's holidays arrive. It then checks a few known days and that they come out in month-day
 * order.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

import android.os.Looper
import com.velrobex.yunocalendar.testing.appGraph
import androidx.lifecycle.SavedStateHandle
import app.di.ViewModelFactoryHolder
import com.velrobex.yunocalendar.testing.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The holidays screen's page for 2026 lists France's holidays of that year, month by month. */
@RunWith(RobolectricTestRunner::class)
class HolidayViewModelTest {

    @Test
    fun the2026PageListsTheYearsHolidays() {
        AppStart.runInitializers()
        val graph = appGraph
        val model = ViewModelFactoryHolder(graph, null).savedStateHandle(SavedStateHandle()).build()
            .holidayViewModelProvider.get() as HolidayViewModel

        // The same index picks the page to settle on and, below, the entry in
        // festivalsHashMapList.
        val page = model.pageList.value.indexOf(2026)
        model.onPageScrolledTo(page) // the pager settling on the 2026 page
        var days = emptyList<String>()
        for (i in 0 until 1200) { // saving the year into Room takes some seconds
            shadowOf(Looper.getMainLooper()).idle()
            val state = model.contentUiState.value
            if (state is FestDaysState.FestDaysSuccessState) {
                // Flattens the page's lists into zero-padded month-day strings; month 7, day 14
                // becomes "07-14". Because of the padding, string order equals date order for the
                // sort check.
                days = state.data.festivalsHashMapList[page].values.flatten().map { "%02d-%02d".format(it.month, it.day) }
            }
            if (days.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertTrue(days.toString(), days.containsAll(listOf("01-01", "04-06", "07-14", "12-25")))
        assertEquals(days.sorted(), days)
    }
}
