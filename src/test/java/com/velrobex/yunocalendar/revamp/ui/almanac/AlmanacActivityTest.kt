package com.velrobex.yunocalendar.revamp.ui.almanac

import com.velrobex.yunocalendar.testing.texts
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.almanac.databinding.DayDetailBindingImpl
import app.fragment.LunarDisplayFragment
import com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsDialogFragment
import com.velrobex.yunocalendar.testing.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The almanac opened for a day (its yyyyMMdd key under BUNDLE_DATE_STRING) shows that day's page. */
@RunWith(RobolectricTestRunner::class)
class AlmanacActivityTest {

    /** The page the pager shows once its day is worked out. */
    private fun open(date: String): LunarDisplayFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), AlmanacActivity::class.java)
            .putExtra(AlmanacActivity.BUNDLE_DATE_STRING, date)
        val activity = Robolectric.buildActivity(AlmanacActivity::class.java, intent).setup().get()
        var page: LunarDisplayFragment? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            page = activity.supportFragmentManager.fragments.filterIsInstance<LunarDisplayFragment>().firstOrNull { it.isResumed }
            if (page?.createViewModel()?.lunarDisplay?.lunar != null) break
            Thread.sleep(50)
        }
        return page!!
    }

    @Test
    fun opensOnTheGivenDayWithItsLunarDate() {
        AppStart.runInitializers()
        val page = open("20240210") // lunar new year: month 1, day 1 of the jia-chen year
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), shown.contains("Year of the Wood Dragon (Jiachen)"))
        assertTrue(shown.toString(), shown.contains("Month 1 (29 days) Day 1"))
        assertEquals("Jiachen", page.createViewModel().lunarDisplay.dayGanZhi)
        assertTrue(texts(page.requireActivity().window.decorView).containsAll(listOf("Today", "Select a date")))
        // The lunar new year of 2025 names the Wood Snake year by its own stem and branch.
        assertTrue(texts(open("20250129").requireView()).contains("Year of the Wood Snake (Yisi)"))

        // An empty date keeps today.
        val today = open("").createViewModel().lunarDisplay.calendar
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), today.get(Calendar.DAY_OF_YEAR))
    }

    @Test
    fun panelShowsTheDaysClashAndListsAndItsSuitableRowOpensTheDetails() {
        AppStart.runInitializers()
        val page = open("20240210")
        val panel = texts(page.requireView()).joinToString("\n")
        // The day's stem and branch, and the hours' grid, read the Chinese characters one by one.
        assertTrue(panel, panel.contains("甲 - Wood\n辰 - Earth") && panel.contains("子 丑 寅 卯 辰 巳 午 未 申 酉 戌 亥"))
        assertTrue(panel, panel.contains("Day of Dragon; Clashing with Dog"))
        assertTrue(panel, panel.contains("Offerings, Praying, Opening business") && panel.contains("Taking medicine, Medical treatment"))
        assertTrue(panel, panel.contains("Auspicious Gods\n-")) // no auspicious god that day

        // The Suitable (yi) row opens the details dialog on that day's activities, explained.
        (page.binding!!.includeDayDetail as DayDetailBindingImpl).yiContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.childFragmentManager.findFragmentByTag("almanac_details") as AlmanacDetailsDialogFragment
        val shown = texts(dialog.requireDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Suitable 宜", "Activities that suit the day.",
            "Offerings 祭祀", "Making offerings to ancestors and gods.", "Praying 祈福")))
    }
}
