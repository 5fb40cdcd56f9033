/*
 * Robolectric tests drive the notes screen's view model as the app's factory builds it for 2026. A
 * reflective proxy stands in for the main view and answers option lists and dialogs at once with a
 * fixed choice. Each test calls the click handlers in the order a user would. It then polls the
 * data manager or the view model's state through waitFor, because saves and reloads finish off the
 * calling thread and reach the main looper later.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import android.os.Looper
import com.velrobex.yunocalendar.testing.appGraph
import androidx.lifecycle.SavedStateHandle
import app.date.calendarFromLocalDate
import app.di.ViewModelFactoryHolder
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import com.velrobex.yunocalendar.testing.AppStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.LocalDate

/** The notes screen's add dialog saves a note for its day, the note's options edit and delete it. */
@RunWith(RobolectricTestRunner::class)
class NotesComposeViewModelTest {

    /** Stands for the main screen: picks "delete" in the options list and confirms the dialog. */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Main2View::class.java)) { _, m, args ->
        @Suppress("UNCHECKED_CAST")
        when (m.name) {
            "showActionList" -> (args[2] as (Int) -> Unit)(1)
            "setDialogWithActions" -> (args[4] as () -> Unit)()
        }
        // Every call returns null, so the proxy fits only view methods whose result is Unit or
        // nullable; a primitive result would fail when unboxed.
        null
    } as Main2View

    /**
     * Reads up to 200 times, 50 ms apart, for about ten seconds. It returns the first value done
     * accepts, or else one last read, so the caller's assertion reports what was found.
     */
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        repeat(200) {
            // Robolectric holds posted main-thread work until the looper is idled, so results the
            // view model posts only appear after this.
            shadowOf(Looper.getMainLooper()).idle()
            read().let { if (done(it)) return it }
            Thread.sleep(50)
        }
        return read()
    }

    /** The notes screen's view model as the app builds it, on the 2026 page. */
    private fun notesScreenModel(): NotesComposeViewModel {
        AppStart.runInitializers()
        return ViewModelFactoryHolder(appGraph, null).savedStateHandle(SavedStateHandle(mapOf("year" to "2026")))
            .build().notesComposeViewModelProvider.get() as NotesComposeViewModel
    }

    @Test
    fun savesANoteForItsDayAndDeletesIt() {
        val model = notesScreenModel()
        model.view = view
        val dataManager = appGraph.dataManager.get()

        model.onAddNotesClick()
        model.onNotesDialogOkClick("   ") // a blank note saves nothing
        model.onNotesDialogOkClick("Pique-nique")
        val day = calendarFromLocalDate(model.editorData.value.selectedLocalDate)
        assertEquals(2026, day[java.util.Calendar.YEAR])
        waitFor({ runBlocking { dataManager.getNoteForDay(day) } }) { it != null }
        model.onAddNotesClick()
        model.onNotesDialogOkClick("Apporter du pain")
        // Waits for the new text rather than for any note, since the day's first note already
        // exists.
        val saved = waitFor({ runBlocking { dataManager.getNoteForDay(day) } }) { it?.notes?.contains("pain") == true }
        // A second note on the same day is appended after " | ": "Pique-nique" and then "Apporter
        // du pain" give the merged text checked here.
        assertEquals("Pique-nique | Apporter du pain", saved!!.notes)

        // Scrolling the pager to 2026's index among the recently edited years loads that page;
        // pagerData pairs each page's notes with its year.
        model.onPageScrolledTo(model.availableRecentlyEditedYears.value.indexOf(2026))
        val year = waitFor({ model.pagerData.value.firstOrNull { it.second == 2026 }?.first }) { !it.isNullOrEmpty() }
        assertEquals(listOf(saved.notes), year!!.values.flatten().map { it.notes })

        // The proxy picks delete and confirms the dialog, so the day's note is removed.
        model.onNoteOptionsClick(saved, 0)
        assertNull(waitFor({ runBlocking { dataManager.getNoteForDay(day) } }) { it == null })
    }

    @Test
    fun movingAnEditedNoteOntoADayWithANoteKeepsBothTexts() {
        val model = notesScreenModel()
        val dataManager = appGraph.dataManager.get()
        val target = LocalDate.of(2026, 7, 14)
        // Picks "edit" in the options list and the target day in the date picker.
        model.view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Main2View::class.java)) { _, m, args ->
            @Suppress("UNCHECKED_CAST")
            when (m.name) {
                "showActionList" -> (args[2] as (Int) -> Unit)(0)
                "showDateRangePicker" -> (args[5] as (LocalDate) -> Unit)(target)
            }
            null
        } as Main2View
        val from = calendarFromLocalDate(LocalDate.of(2026, 7, 13))
        val to = calendarFromLocalDate(target)
        // Both days get a note straight through the data manager, so only the move goes through
        // the screen.
        runBlocking { dataManager.addNote(to, "Feu d'artifice", false); dataManager.addNote(from, "Pique-nique", false) }
        waitFor({ model.availableRecentlyEditedYears.value }) { it.isNotEmpty() }

        // The proxy picks item 0, edit, which opens the editor on the 13 July note.
        model.onNoteOptionsClick(runBlocking { dataManager.getNoteForDay(from) }!!, 0)
        model.onNotesDialogDatePickerClick()
        waitFor({ model.editorData.value.selectedLocalDate }) { it == target }
        model.onNotesDialogOkClick("Pique-nique")
        assertNull(waitFor({ runBlocking { dataManager.getNoteForDay(from) } }) { it == null })
        // The target day's own text comes first, then the moved note's text after " | ".
        assertEquals("Feu d'artifice | Pique-nique", runBlocking { dataManager.getNoteForDay(to) }!!.notes)
    }
}
