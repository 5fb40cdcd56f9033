// Stand-in for the app's own REST backend (AppComponent2 names https://be1.backend.example,
// api path "france-general-be"), which can't be had. A small HTTP server on 127.0.0.1 that answers
// every endpoint api.helper.ApiHelperImpl calls from its own in-memory state (accounts, tokens,
// profiles, settings, emailed PINs, referral codes, notes and birthdays) and from the data files
// beside it (airports.json, discoveries.json, calendar-data.json, more-apps.json). Point the app at it with the
// system property yunocalendar.api.baseUrl = baseUrl.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendServer private constructor(
    private val server: HttpServer,
    private val executor: ExecutorService,
    /** Everything the server stores; tests may read it. */
    val state: BackendState
) {

    /** Base URL to hand to the app, e.g. http://127.0.0.1:41234 (no trailing slash). */
    val baseUrl: String = "http://127.0.0.1:${server.address.port}"

    /** The last PIN emailed to [email] (any purpose), or null when none was sent. */
    fun lastPin(email: String): String? = state.lastPin(email)

    /** Every email "sent" so far, oldest first. */
    fun sentEmails(): List<SentEmail> = state.sentEmails()

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            route(exchange)
        } catch (e: ApiFailure) {
            Reply.failure(e.status, e.errorType, e.message ?: "")
        } catch (e: Exception) {
            Reply.failure(500, "server_error", e.toString())
        }
        val bytes = gson.toJson(reply.body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Reply {
        // /api/<apiPath>/<endpoint...>
        val segments = exchange.requestURI.rawPath.trim('/').split('/')
            .map { URLDecoder.decode(it, "UTF-8") }
        // The "More apps" screen GETs its list as a plain JSON array.
        if (exchange.requestURI.rawPath == "/more-apps") return Reply(200, state.moreApps())
        if (segments.size < 3 || segments[0] != "api") throw ApiFailure(404, "not_found", "No such endpoint.")
        if (exchange.requestMethod != "POST") throw ApiFailure(405, "method_not_allowed", "Use POST.")
        val call = Call(exchange, segments[1], readBody(exchange))
        val endpoint = segments.drop(2).joinToString("/")
        val data = synchronized(state) { dispatch(endpoint, call) }
        return Reply.success(data.first, data.second)
    }

    /** Returns the payload and the message of a successful answer. */
    private fun dispatch(endpoint: String, call: Call): Pair<JsonElement?, String> = with(state) {
        when (endpoint) {
            "register" -> register(call) to "Registered."
            "login" -> login(call) to "Logged in."
            "logout" -> logout(call) to "Logged out."
            "token" -> issueToken(call) to "OK"
            "token/refresh" -> refreshToken(call) to "OK"
            "token/validate" -> validateToken(call) to "OK"
            "user/get" -> accountById(call) to "OK"
            "user/profile" -> profile(call) to "OK"
            "user/update" -> updateProfile(call) to "Profile updated."
            "settings/store" -> storeSettings(call) to "Settings stored."
            "settings/get" -> settings(call) to "OK"
            "email/send-verification" -> sendVerificationEmail(call) to "Verification email sent."
            "email/verify-pin" -> verifyEmailPin(call) to "PIN verified."
            "email/verify-user" -> verifyUserEmail(call) to "Email verified."
            "password/request-reset" -> requestPasswordReset(call) to "Reset email sent."
            "password/reset" -> resetPassword(call) to "Password reset."
            "password/update" -> updatePassword(call) to "Password updated."
            "account/request-deletion" -> requestAccountDeletion(call) to "Deletion email sent."
            "account/delete" -> deleteAccount(call) to "Account deleted."
            "referral/apply" -> applyReferralCode(call) to "Referral code applied."
            "note-birthday/set" -> setNotesAndBirthdays(call) to "Saved."
            "note-birthday/bulk-set" -> replaceNotesAndBirthdays(call) to "Saved."
            "note-birthday/get" -> notesAndBirthdays(call) to "OK"
            "airport/search" -> searchAirports(call) to "OK"
            "airport/nearby" -> nearbyAirports(call) to "OK"
            "discovery/all" -> allDiscoveries(call) to "OK"
            "feedback" -> storeFeedback(call) to "Thank you for your feedback."
            "location" -> storeLocation(call) to "OK"
            "calendar-data/version" -> calendarDataVersion(call) to "OK"
            else -> {
                val id = endpoint.removePrefix("discovery/").toIntOrNull()
                if (endpoint.startsWith("discovery/") && id != null) singleDiscovery(call, id) to "OK"
                else throw ApiFailure(404, "not_found", "No such endpoint: $endpoint")
            }
        }
    }

    private fun readBody(exchange: HttpExchange): Body {
        val bytes = exchange.requestBody.use { it.readBytes() }
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        if (contentType.startsWith("multipart/form-data", ignoreCase = true)) {
            return Body(JsonObject(), Multipart.parse(bytes, contentType))
        }
        if (bytes.isEmpty()) return Body(JsonObject(), emptyList())
        val element = try {
            JsonParser.parseString(String(bytes, Charsets.UTF_8))
        } catch (e: Exception) {
            throw ApiFailure(400, "bad_request", "The body is not JSON.")
        }
        if (!element.isJsonObject) throw ApiFailure(400, "bad_request", "The body must be a JSON object.")
        return Body(element.asJsonObject, emptyList())
    }

    companion object {
        private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

        /** Starts a server on 127.0.0.1; port 0 takes a free port. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): BackendServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val executor = Executors.newFixedThreadPool(4) { runnable ->
                Thread(runnable, "backend-stand-in").apply { isDaemon = true }
            }
            val backend = BackendServer(http, executor, BackendState(BackendData.load()))
            http.createContext("/") { backend.handle(it) }
            http.executor = executor
            http.start()
            return backend
        }
    }
}

/** A failed call: HTTP status, error type and message for the app's error dialogs. */
class ApiFailure(val status: Int, val errorType: String, message: String) : Exception(message)

/** The parsed request body: a JSON object, or the parts of a multipart form. */
class Body(val json: JsonObject, val parts: List<Multipart.Part>)

/** One request as the handlers see it. */
class Call(private val exchange: HttpExchange, val apiPath: String, private val body: Body) {

    val json: JsonObject get() = body.json

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** The bearer token of the Authorization header, if any. */
    fun bearer(): String? = header("Authorization")?.takeIf { it.startsWith("Bearer ") }
        ?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() && it != "null" }

    /** The first of [keys] that the body (or multipart text field) holds as a non-blank string. */
    fun string(vararg keys: String): String? {
        for (key in keys) {
            val element = json.get(key)
            if (element != null && element.isJsonPrimitive) {
                val value = element.asString.trim()
                if (value.isNotEmpty()) return value
            }
            val part = body.parts.firstOrNull { it.name == key && it.fileName == null }
            if (part != null) {
                val value = String(part.content, Charsets.UTF_8).trim()
                if (value.isNotEmpty()) return value
            }
        }
        return null
    }

    fun require(vararg keys: String): String =
        string(*keys) ?: throw ApiFailure(422, "validation_error", "Missing field: ${keys.first()}.")

    fun number(vararg keys: String): Double? {
        for (key in keys) {
            val element = json.get(key)
            if (element != null && element.isJsonPrimitive) {
                element.asString.toDoubleOrNull()?.let { return it }
            }
        }
        return null
    }

    fun obj(key: String): JsonObject? = json.get(key)?.takeIf { it.isJsonObject }?.asJsonObject

    fun file(name: String): Multipart.Part? = body.parts.firstOrNull { it.name == name && it.fileName != null }
}

/** The answer: status and the ApiResponse envelope the app reads. */
class Reply(val status: Int, val body: JsonElement) {
    companion object {
        fun success(data: JsonElement?, message: String): Reply {
            val body = JsonObject()
            val hasData = data != null && !data.isJsonNull
            body.addProperty("hasData", hasData)
            body.addProperty("hasError", false)
            body.addProperty("errorCode", 0)
            body.addProperty("errorType", "")
            if (hasData) body.add("data", data)
            body.addProperty("message", message)
            return Reply(200, body)
        }

        /**
         * Carries both the ApiResponse and the ApiError keys; "message" comes last because the
         * client's validator strips the quotes around the JSON it finds in an exception text.
         */
        fun failure(status: Int, errorType: String, message: String): Reply {
            val body = JsonObject()
            body.addProperty("hasData", false)
            body.addProperty("hasError", true)
            body.addProperty("errorCode", status)
            body.addProperty("errorType", errorType)
            body.addProperty("error", errorType)
            body.addProperty("message", message)
            return Reply(status, body)
        }
    }
}
