/*
 * Tests the REST client end to end against a BackendServer. Before each test a new server is
 * started and its base URL is put in the yunocalendar.api.baseUrl system property. After each test
 * the server is stopped and the property cleared. The first test walks through register, login, a
 * bulk upload and a fetch. The second checks that a wrong password and a reused email both raise
 * MyClientRequestException.
 */
package api.helper

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiEndpointHelper
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiHeader
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiRequestBody
import com.velrobex.yunocalendar.revamp.data.remote.model.login.EmailPasswordLoginRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetBirthdayApiRequestData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetUserAccountNoteApiRequestData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.UserAccountNote
import com.velrobex.yunocalendar.revamp.data.remote.model.register.RegisterRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** The REST client against the backend replacement (stubs/backend), built as the app's DI graph builds it. */
@RunWith(RobolectricTestRunner::class)
class ApiHelperImplTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start()
        // This is set only after start(), because the URL is read from the started server.
        System.setProperty("yunocalendar.api.baseUrl", server.baseUrl)
    }

    @After
    fun stopServer() {
        // Stopping the server and clearing the property keeps the next test from reaching this
        // server's address.
        server.stop()
        System.clearProperty("yunocalendar.api.baseUrl")
    }

    /**
     * Each call builds a new client with a random UUID as the first field of the required request
     * body, so every client sends a different value there.
     */
    private fun newApi() = ApiHelperImpl(
        ApplicationProvider.getApplicationContext(), ApiHeader(""),
        ApiRequestBody(ApiRequestBody.RequiredRequestBody(UUID.randomUUID().toString(), "")),
        ApiEndpointHelper("https://be1.backend.example", "france-general-be")
    )

    @Test
    fun registersLogsInAndSyncsNotesAndBirthdays() = runBlocking {
        val api = newApi()
        // Registration comes first because the login below uses the same email and password.
        api.register(RegisterRequest("Marie", "marie@example.fr", "secret123", "fr_FR"))
        // The cast makes the test fail if the login returns any other response type.
        val login = api.loginWithEmail(EmailPasswordLoginRequest("marie@example.fr", "secret123")) as LoginApiResponse
        assertEquals("marie@example.fr", login.data?.email)

        // Two notes and two birthdays are sent in one call. 10_000 is passed here and again as the
        // first argument of the fetch below.
        api.setBulkUserAccountNotesAndBirthday(
            SetUserAccountNoteApiRequestData(listOf(UserAccountNote("20260101", "Nouvel an"), UserAccountNote("20260714", "Feu d'artifice"))),
            SetBirthdayApiRequestData(listOf(Birthday("19900315", "Paul"), Birthday("19851102", "Léa"))),
            "fr_FR", 10_000
        )
        // The !! fails the test if the response has no data.
        val synced = api.getUserAccountNoteAndBirthday(10_000, 0, "fr_FR", 0).data!!
        // Notes and birthdays are compared as sets of their text, so the order the server returns
        // them in does not matter.
        assertEquals(setOf("Nouvel an", "Feu d'artifice"), synced.userAccountNoteList.map { it.notes }.toSet())
        assertEquals(setOf("Paul", "Léa"), synced.birthdayList.map { it.content }.toSet())
    }

    @Test
    fun refusesAWrongPasswordAndATakenEmail() = runBlocking {
        val api = newApi()
        // The account exists before the wrong password is tried, so the failure comes from the
        // password and not from an unknown email.
        api.register(RegisterRequest("Marie", "marie@example.fr", "secret123", "fr_FR"))
        // runCatching turns the call into a Result so the thrown type can be checked. A login that
        // succeeded gives a null exception and fails the assertion.
        assertTrue(runCatching { api.loginWithEmail(EmailPasswordLoginRequest("marie@example.fr", "wrong!!")) }
            .exceptionOrNull() is MyClientRequestException)
        // The second registration reuses the email with a different password and must fail with
        // the same exception type.
        assertTrue(runCatching { api.register(RegisterRequest("Marie", "marie@example.fr", "other123", "fr_FR")) }
            .exceptionOrNull() is MyClientRequestException)
    }
}
