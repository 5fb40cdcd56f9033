/*
 * Tests BirthdayViewModel directly. It is built through ViewModelFactoryHolder from the app graph,
 * with a Main2View stub made by a dynamic proxy. The save and edit actions run in sequence inside
 * one viewModelScope job. listedOnceDone then idles the main looper up to 200 times, 50 ms apart
 * (about 10 seconds). It stops once that job has completed and the Success state lists at least
 * two rows, and it maps each row to name, month and day.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import android.os.Looper
import com.velrobex.yunocalendar.testing.appGraph
import androidx.lifecycle.viewModelScope
import app.birthday2.AddBirthdayAction
import app.birthday2.EditBirthdayCoroutine
import app.di.ViewModelFactoryHolder
import com.velrobex.yunocalendar.testing.AppStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.GregorianCalendar

/** Birthdays added through the birthdays screen's save action are listed with their days. */
@RunWith(RobolectricTestRunner::class)
class BirthdayViewModelTest {

    @Test
    fun addedBirthdaysAreListedWithTheirDates() {
        AppStart.runInitializers()
        val graph = appGraph
        val model = ViewModelFactoryHolder(graph, null).build().birthdayViewModelProvider.get() as BirthdayViewModel
        // The proxy answers every call with null, so the model's calls into its view do nothing.
        model.view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Main2View::class.java)) { _, _, _ -> null } as Main2View

        val saving = model.viewModelScope.launch {
            AddBirthdayAction(model, GregorianCalendar(1990, Calendar.MARCH, 15), "Paul")()
            AddBirthdayAction(model, GregorianCalendar(1985, Calendar.NOVEMBER, 2), "Léa")()
            // Same day as Paul and the name differs only in case. The test expects no new row: two
            // entries, not three.
            AddBirthdayAction(model, GregorianCalendar(1990, Calendar.MARCH, 15), "paul")() // already there
        }
        val listed = listedOnceDone(model, saving)
        assertEquals(setOf(Triple("Paul", Calendar.MARCH, 15), Triple("Léa", Calendar.NOVEMBER, 2)), listed.toSet())
        assertEquals(2, listed.size)
    }

    @Test
    fun editingABirthdayOntoADayHoldingThatNameKeepsIt() {
        AppStart.runInitializers()
        val model = ViewModelFactoryHolder(appGraph, null).build().birthdayViewModelProvider.get() as BirthdayViewModel
        model.view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Main2View::class.java)) { _, _, _ -> null } as Main2View
        val paulDay = GregorianCalendar(1990, Calendar.MARCH, 15)
        val leaDay = GregorianCalendar(1985, Calendar.NOVEMBER, 2)

        val saving = model.viewModelScope.launch {
            AddBirthdayAction(model, paulDay, "Paul")()
            AddBirthdayAction(model, leaDay, "Léa")()
            // Paul's row is edited to Léa's name and day, as the screen's edit dialog does.
            model.today = paulDay
            model.searchText = "Paul"
            EditBirthdayCoroutine(model, leaDay, "Léa")()
        }
        val listed = listedOnceDone(model, saving)
        // The expected set is unchanged: moving Paul's row onto Léa's day and name leaves both
        // original rows.
        assertEquals(setOf(Triple("Paul", Calendar.MARCH, 15), Triple("Léa", Calendar.NOVEMBER, 2)), listed.toSet())
    }

    /** The listed birthdays (name, month, day) once the job is done and two rows are shown. */
    private fun listedOnceDone(model: BirthdayViewModel, saving: Job): List<Triple<String, Int, Int>> {
        var listed = emptyList<Triple<String, Int, Int>>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = model.birthdayUiState.value
            // Only a Success state updates listed. Any other state keeps the last list read.
            if (state is BirthdayUiState.Success) {
                listed = state.data.birthdayListItemList.map { Triple(it.birthday.content, it.month, it.dayOfMonth) }
            }
            // If the break is never reached, the last list read is returned after about 10
            // seconds, and the caller's assertions fail.
            if (saving.isCompleted && listed.size >= 2) break
            Thread.sleep(50)
        }
        return listed
    }
}
