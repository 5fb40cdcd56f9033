/*
 * Builds each calendar data worker with the app's worker factory and calls doWork directly. The
 * version check must store the backend's latest version, and saving a year's data, with the year
 * given as input, must make that year's months readable from the calendar database.
 */
package com.velrobex.yunocalendar.job

import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import app.di.AppComponent2
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.testing.BackendRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalendarDataWorkersTest {
    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val graph get() = app.generatedComponent() as AppComponent2

    @Test
    fun theVersionCheckKeepsTheServersNewerVersion() = runBlocking {
        val worker = TestListenableWorkerBuilder<CheckCalendarDataVersionWorker>(app).setWorkerFactory(graph.workerFactory).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // The backend replacement offers 2026.2 (stubs/backend/calendar-data.json); the bundled data is 1.
        assertEquals("2026.2", graph.dataManager.get().getLatestCalendarDataVersion())
    }

    @Test
    fun aYearsCalendarDataIsSavedToTheDatabase() = runBlocking {
        // The year travels as work input under the worker's own key, as an enqueued request would
        // pass it.
        val worker = TestListenableWorkerBuilder<SaveCalendarDataToDbWorker>(app)
            .setWorkerFactory(graph.workerFactory)
            .setInputData(workDataOf(SaveCalendarDataToDbWorker.KEY_YEAR to 2027))
            .build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // first() takes the month flow's first emission, and March 2027 being present shows that
        // the year was written.
        assertNotNull(graph.calendarDbRepository.get().getCalendarMonth(2027, 3).first())
    }
}
