/*
 * Syncs the notes screen three times against the test backend: signed out, after an account is
 * created, and after each side has changed. A proxy main view records only the names of the
 * methods the screen calls. The local sync() clears that record, clicks sync and waits for
 * hideLoading. The account's lists are read through the remote API and the device's through the
 * data manager, and each step relies on the account state the previous step left.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.lifecycle.SavedStateHandle
import app.di.ViewModelFactoryHolder
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetBirthdayApiRequestData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetUserAccountNoteApiRequestData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.UserAccountNote
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import com.velrobex.yunocalendar.testing.BackendRule
import com.velrobex.yunocalendar.testing.appGraph
import com.velrobex.yunocalendar.testing.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Calendar

/** The notes screen's sync button sends the device's note and birthday changes to the account and brings the account's back. */
@RunWith(RobolectricTestRunner::class)
class NotesSyncTest {
    /**
     * JUnit looks for rules on public fields or getters, so the annotation targets the Kotlin
     * property's getter.
     */
    @get:Rule
    val backend = BackendRule()

    /** What the screen was asked to show. */
    private val shown = mutableListOf<String>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Main2View::class.java)) { _, m, _ ->
        shown += m.name
        null
    } as Main2View

    @Test
    fun syncSendsTheChangesAndBringsTheAccountsNotesAndBirthdays() {
        val graph = appGraph
        val dataManager = graph.dataManager.get()
        val api = graph.remoteCalendarApi.get()
        runBlocking { dataManager.saveUserProfile(null) } // an earlier test's account may still be stored
        val model = ViewModelFactoryHolder(graph, null).savedStateHandle(SavedStateHandle(mapOf("year" to "2026")))
            .build().notesComposeViewModelProvider.get() as NotesComposeViewModel
        model.view = view
        // Null unless the content state is a success, so loading and failed states read as no
        // screen yet.
        val screen = { (model.contentUiState.value as? NotesLoadState.Success)?.data }
        fun sync() {
            // Cleared first so that the check sees only this sync's calls.
            shown.clear()
            model.onSyncClick()
            waitFor { "hideLoading" in shown }
            assertEquals(listOf("showProgressDialog", "hideLoading"), shown) // no error
        }
        fun account() = runBlocking { api.getUserAccountNoteAndBirthday(10_000, 0, "fr-FR", 0).data!! }
        // clear() drops the current time, leaving midnight of that day; Calendar months count from
        // 0, hence the JULY constant.
        val july14 = Calendar.getInstance().apply { clear(); set(2026, Calendar.JULY, 14) }
        runBlocking {
            dataManager.addNote(july14, "Feu d'artifice", false)
            dataManager.addBirthday(july14, "Paul")
        }

        // Signed out: the screen asks to sign in; a sync sends nothing and records no time.
        sync()
        waitFor { screen() != null }
        assertTrue(screen()!!.showSignInPrompt)
        // A zero timestamp means no sync has been recorded.
        assertEquals(0L, screen()!!.timestamp)

        runBlocking { dataManager.createAccount("marie@example.fr", "secret123") }
        sync()
        assertEquals(listOf("Feu d'artifice"), account().userAccountNoteList.map { it.notes })
        assertEquals(listOf("Paul"), account().birthdayList.map { it.content })
        // The sync time reaches the screen's state later, so it is polled for.
        waitFor { screen()?.timestamp != 0L }
        assertTrue(screen()!!.timestamp > 0)

        // Another device adds Léa's note and birthday while this one deletes Paul: both reach either side.
        runBlocking {
            api.setUserAccountNoteAndBirthday(
                SetUserAccountNoteApiRequestData(listOf(UserAccountNote("20260315", "Anniversaire de Léa"))),
                SetBirthdayApiRequestData(listOf(Birthday("19900315", "Léa"))), "fr-FR", 10_000
            )
            // The local deletion must reach the account as well, which the birthday check after
            // the next sync shows.
            dataManager.deleteBirthday(Birthday("20260714", "Paul"))
        }
        sync()
        // Compared as sets because the account's order is not relied on.
        assertEquals(setOf("Feu d'artifice", "Anniversaire de Léa"), account().userAccountNoteList.map { it.notes }.toSet())
        assertEquals(listOf("Léa"), account().birthdayList.map { it.content })
        val march15 = Calendar.getInstance().apply { clear(); set(2026, Calendar.MARCH, 15) }
        assertEquals("Anniversaire de Léa", runBlocking { dataManager.getNoteForDay(march15) }?.notes)
        // first() takes the flow's current list: only the account's birthday is left on the
        // device.
        assertEquals(listOf("Léa"), runBlocking { dataManager.observeBirthdays("").first() }.map { it.content })
    }
}
