// Part of the stand-in for the app's REST backend (see BackendServer.kt): what it stores and how each
// endpoint answers. Accounts with salted SHA-256 password hashes, bearer tokens, profiles, account
// settings, emailed PINs (kept in an outbox that tests read), referral codes, each user's notes and
// birthdays, feedback and reported locations, all in memory.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.Normalizer
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** An email the server "sent"; [pin] is the code it carried, if any. */
class SentEmail(val to: String, val purpose: String, val subject: String, val body: String, val pin: String?)

class Feedback(val id: Int, val uuid: String?, val email: String?, val content: String, val locale: String?)

class Account(val id: Int, var email: String, var name: String?, val loginType: String, val createdAt: Instant) {
    var salt: ByteArray? = null
    var passwordHash: ByteArray? = null
    var updatedAt: Instant = createdAt
    var emailVerifiedAt: Instant? = null
    var birthday: String? = null
    var language: String? = null
    var lastLogin: Instant? = null
    var loginCount = 0
    var referralCode = ""
    var referredBy: Int? = null
    val referredUsers = mutableListOf<String>()
    var claimedHours = 0
    var premiumUntil = 0L
    var settings: JsonObject? = null
    var notes = mutableListOf<JsonObject>()
    var birthdays = mutableListOf<JsonObject>()
    var lastNoteSync = 0L
    var lastBirthdaySync = 0L
}

private class Session(val token: String, val accountId: Int, val expiresAt: Instant)

private class Pin(val code: String, val expiresAt: Instant)

class BackendState(private val data: BackendData) {

    private val accounts = LinkedHashMap<Int, Account>()
    private val sessions = HashMap<String, Session>()
    private val pins = HashMap<String, Pin>()
    private val verifiedEmails = HashSet<String>()
    private val outbox = mutableListOf<SentEmail>()
    private val feedbackList = mutableListOf<Feedback>()
    private val locations = HashMap<String, DoubleArray>()
    private val random = SecureRandom()
    private var nextAccountId = 1
    private var lastStamp = 0L

    // ---- what tests read ----

    @Synchronized
    fun lastPin(email: String): String? =
        outbox.lastOrNull { it.to == email.trim().lowercase() && it.pin != null }?.pin

    @Synchronized
    fun sentEmails(): List<SentEmail> = outbox.toList()

    @Synchronized
    fun feedback(): List<Feedback> = feedbackList.toList()

    // ---- accounts and tokens ----

    fun register(call: Call): JsonElement {
        val email = validEmail(call.require("email"))
        val password = validPassword(call.require("password"))
        if (findByEmail(email) != null) throw ApiFailure(409, "email_taken", "An account with this email already exists.")
        val account = newAccount(email, call.string("name", "displayName"), "EMAIL_PASSWORD")
        setPassword(account, password)
        account.language = call.string("locale", "language")
        // The app asks for this code on its verification screen right after registering.
        sendPin("verify", account.email, "Your verification code")
        return loginAnswer(account)
    }

    fun login(call: Call): JsonElement {
        val password = call.string("password")
        val account = if (password != null) {
            checkSpecialToken(call)
            val account = findByEmail(call.require("email", "username"))
            if (account == null || !passwordMatches(account, password)) {
                throw ApiFailure(401, "invalid_credentials", "The email or the password is wrong.")
            }
            account
        } else {
            // Third-party sign-in: the provider has already checked the person.
            val email = validEmail(call.require("email"))
            findByEmail(email) ?: newAccount(
                email,
                call.string("name", "displayName"),
                call.string("loginType", "login_type", "provider") ?: "google"
            )
        }
        return loginAnswer(account)
    }

    fun logout(call: Call): JsonElement? {
        checkSpecialToken(call)
        val token = callerToken(call)
        if (token == null || validSession(token) == null) throw unauthorized()
        sessions.remove(token)
        return null
    }

    fun issueToken(call: Call): JsonElement {
        checkSpecialToken(call)
        val account = findByEmail(call.require("email", "username"))
        if (account == null || !passwordMatches(account, call.require("password"))) {
            throw ApiFailure(401, "invalid_credentials", "The email or the password is wrong.")
        }
        return JsonPrimitive(newSession(account).token)
    }

    fun refreshToken(call: Call): JsonElement {
        val token = callerToken(call) ?: throw unauthorized()
        val old = validSession(token) ?: throw unauthorized()
        sessions.remove(old.token)
        val account = accounts.getValue(old.accountId)
        return profileJson(account, newSession(account))
    }

    fun validateToken(call: Call): JsonElement {
        val token = call.string("token") ?: call.bearer()
        val session = token?.let { validSession(it) }
        val id = call.number("id", "accountId")?.toInt()
        return JsonPrimitive(session != null && (id == null || id == session.accountId))
    }

    fun accountById(call: Call): JsonElement {
        val session = authenticate(call)
        val id = call.number("id", "accountId")?.toInt()
        if (id != null && id != session.accountId) throw ApiFailure(403, "forbidden", "This token belongs to another account.")
        return profileJson(accounts.getValue(session.accountId), session)
    }

    fun profile(call: Call): JsonElement {
        val session = authenticate(call)
        return profileJson(accounts.getValue(session.accountId), session)
    }

    fun updateProfile(call: Call): JsonElement {
        val session = authenticate(call)
        val account = accounts.getValue(session.accountId)
        val patch = call.obj("profile") ?: throw ApiFailure(422, "validation_error", "Missing field: profile.")
        patch.get("name")?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.let {
            if (it.isEmpty()) throw ApiFailure(422, "validation_error", "The name is empty.")
            account.name = it
        }
        patch.get("birthday")?.takeIf { it.isJsonPrimitive }?.asString?.let {
            try {
                LocalDate.parse(it)
            } catch (e: DateTimeParseException) {
                throw ApiFailure(422, "validation_error", "The birthday must be written yyyy-MM-dd.")
            }
            account.birthday = it
        }
        account.updatedAt = Instant.now()
        return profileJson(account, session)
    }

    fun storeSettings(call: Call): JsonElement {
        val account = accounts.getValue(authenticate(call).accountId)
        val settings = call.obj("setting") ?: call.obj("settings")
            ?: throw ApiFailure(422, "validation_error", "Missing field: setting.")
        account.settings = settings.deepCopy()
        return settings.deepCopy()
    }

    fun settings(call: Call): JsonElement? = accounts.getValue(authenticate(call).accountId).settings?.deepCopy()

    // ---- email, PINs and passwords ----

    fun sendVerificationEmail(call: Call): JsonElement? {
        val email = validEmail(call.string("email") ?: optionalAccount(call)?.email
            ?: throw ApiFailure(422, "validation_error", "Missing field: email."))
        sendPin("verify", email, "Your verification code")
        return null
    }

    fun verifyEmailPin(call: Call): JsonElement {
        val email = (call.string("email") ?: optionalAccount(call)?.email
            ?: throw ApiFailure(422, "validation_error", "Missing field: email.")).lowercase()
        val code = call.require("pin", "code")
        // The app checks a password-reset or deletion code here before asking for the new password
        // or the deletion, which then use it up; only an email verification code is used up here.
        val held = listOf("reset", "delete").mapNotNull { pins["$it:$email"] }
        if (held.any { it.code == code.trim() && it.expiresAt.isAfter(Instant.now()) }) return JsonPrimitive(true)
        if ("verify:$email" !in pins && held.isNotEmpty()) throw ApiFailure(422, "invalid_pin", "The code is wrong.")
        consumePin("verify", email, code)
        verifiedEmails += email
        return JsonPrimitive(true)
    }

    fun verifyUserEmail(call: Call): JsonElement {
        val session = authenticate(call)
        val account = accounts.getValue(session.accountId)
        val pin = call.string("pin", "code")
        if (pin != null) {
            consumePin("verify", account.email, pin)
        } else if (account.email !in verifiedEmails) {
            throw ApiFailure(422, "email_not_verified", "Enter the code sent to ${account.email} first.")
        }
        account.emailVerifiedAt = Instant.now()
        account.updatedAt = account.emailVerifiedAt!!
        return profileJson(account, session)
    }

    fun requestPasswordReset(call: Call): JsonElement? {
        val account = findByEmail(call.require("email"))
            ?: throw ApiFailure(404, "email_not_found", "No account uses this email.")
        sendPin("reset", account.email, "Reset your password")
        return null
    }

    fun resetPassword(call: Call): JsonElement? {
        val account = findByEmail(call.require("email"))
            ?: throw ApiFailure(404, "email_not_found", "No account uses this email.")
        val password = validPassword(call.require("newPassword", "password"))
        consumePin("reset", account.email, call.require("pin", "code"))
        setPassword(account, password)
        sessions.values.removeIf { it.accountId == account.id }
        return null
    }

    fun updatePassword(call: Call): JsonElement? {
        val account = accounts.getValue(authenticate(call).accountId)
        val current = call.string("currentPassword", "oldPassword")
        val newPassword = validPassword(call.string("newPassword") ?: call.require("password"))
        if (account.passwordHash != null && (current == null || !passwordMatches(account, current))) {
            throw ApiFailure(401, "invalid_credentials", "The current password is wrong.")
        }
        setPassword(account, newPassword)
        return null
    }

    fun requestAccountDeletion(call: Call): JsonElement? {
        val account = accounts.getValue(authenticate(call).accountId)
        sendPin("delete", account.email, "Confirm the deletion of your account")
        return null
    }

    fun deleteAccount(call: Call): JsonElement? {
        val account = accounts.getValue(authenticate(call).accountId)
        val pin = call.string("pin", "code")
        val password = call.string("password")
        when {
            pin != null -> consumePin("delete", account.email, pin)
            password != null && passwordMatches(account, password) -> Unit
            else -> throw ApiFailure(422, "pin_required", "Enter the code sent to ${account.email}.")
        }
        accounts.remove(account.id)
        sessions.values.removeIf { it.accountId == account.id }
        pins.keys.removeIf { it.endsWith(":${account.email}") }
        return null
    }

    // ---- referral codes ----

    fun applyReferralCode(call: Call): JsonElement {
        val account = accounts.getValue(authenticate(call).accountId)
        val code = call.require("code", "referralCode", "userCode").uppercase()
        val owner = accounts.values.firstOrNull { it.referralCode == code }
            ?: throw ApiFailure(404, "invalid_referral_code", "This referral code does not exist.")
        if (owner.id == account.id) throw ApiFailure(422, "own_referral_code", "You cannot use your own referral code.")
        if (account.referredBy != null) throw ApiFailure(409, "referral_already_applied", "A referral code was already applied.")
        account.referredBy = owner.id
        owner.referredUsers += account.name ?: account.email
        award(account)
        award(owner)
        return referralJson(account)
    }

    private fun award(account: Account) {
        val hours = minOf(AWARDED_DAYS_PER_REFERRAL * 24, MAX_REFERRAL_DAYS * 24 - account.claimedHours)
        if (hours <= 0) return
        account.claimedHours += hours
        account.premiumUntil = maxOf(System.currentTimeMillis(), account.premiumUntil) + hours * HOUR
    }

    // ---- notes and birthdays ----

    fun setNotesAndBirthdays(call: Call): JsonElement {
        val account = accounts.getValue(authenticate(call).accountId)
        val notes = call.obj("notes")?.getAsJsonArray("notes")
        val birthdays = call.obj("birthdays")?.getAsJsonArray("birthdays")
        if (notes != null && notes.size() > 0) {
            upsert(account.notes, notes)
            account.lastNoteSync = stamp()
        }
        if (birthdays != null && birthdays.size() > 0) {
            upsert(account.birthdays, birthdays)
            account.lastBirthdaySync = stamp()
        }
        return syncTimes(account)
    }

    fun replaceNotesAndBirthdays(call: Call): JsonElement {
        val account = accounts.getValue(authenticate(call).accountId)
        val notes = gzipList(call, "notes")
        val birthdays = gzipList(call, "birthdays")
        account.notes = notes
        account.birthdays = birthdays
        val now = stamp()
        account.lastNoteSync = now
        account.lastBirthdaySync = now
        return syncTimes(account)
    }

    /** Everything stored when the caller's sync time is older than the server's, else nothing. */
    fun notesAndBirthdays(call: Call): JsonElement {
        val account = accounts.getValue(authenticate(call).accountId)
        val noteSince = call.number("lastNoteSync")?.toLong() ?: -1L
        val birthdaySince = call.number("lastBirthdaySync")?.toLong() ?: -1L
        val answer = syncTimes(account)
        answer.add("notes", JsonArray().apply {
            if (noteSince < account.lastNoteSync) account.notes.forEach { add(it.deepCopy()) }
        })
        answer.add("birthdays", JsonArray().apply {
            if (birthdaySince < account.lastBirthdaySync) account.birthdays.forEach { add(it.deepCopy()) }
        })
        return answer
    }

    private fun syncTimes(account: Account) = JsonObject().apply {
        addProperty("lastNoteSync", account.lastNoteSync)
        addProperty("lastBirthdaySync", account.lastBirthdaySync)
    }

    /** Entries are keyed by calendarDate; an entry with empty content removes that date. */
    private fun upsert(stored: MutableList<JsonObject>, entries: JsonArray) {
        for (entry in entries) {
            val item = dated(entry)
            val date = item.get("calendarDate").asString
            stored.removeIf { it.get("calendarDate").asString == date }
            val content = item.get("content")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
            if (content.isNotEmpty()) stored += item.deepCopy()
        }
    }

    private fun gzipList(call: Call, name: String): MutableList<JsonObject> {
        val part = call.file(name) ?: throw ApiFailure(422, "validation_error", "Missing file part: $name.")
        val element = try {
            JsonParser.parseString(Multipart.gunzip(part.content))
        } catch (e: ApiFailure) {
            throw e
        } catch (e: Exception) {
            throw ApiFailure(400, "bad_request", "The $name file is not JSON.")
        }
        val list = element.takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonArray(name)
            ?: throw ApiFailure(422, "validation_error", "The $name file has no \"$name\" list.")
        return list.map { dated(it).deepCopy() }.toMutableList()
    }

    private fun dated(entry: JsonElement): JsonObject {
        val item = entry.takeIf { it.isJsonObject }?.asJsonObject
        if (item?.get("calendarDate")?.isJsonPrimitive != true) {
            throw ApiFailure(422, "validation_error", "Each entry needs a calendarDate.")
        }
        return item
    }

    // ---- airports, discoveries, feedback, location, calendar data ----

    fun searchAirports(call: Call): JsonElement {
        val query = normalize(call.string("query", "text", "keyword") ?: return JsonArray())
        val ranked = data.airports.mapNotNull { airport ->
            val codes = listOfNotNull(airport.iata, airport.icao).map { normalize(it) }
            val words = listOf(airport.name, airport.city).map { normalize(it) }
            val rank = when {
                query in codes -> 0
                words.any { it.startsWith(query) } -> 1
                words.any { text -> text.split(' ', '-', '\'').any { it.startsWith(query) } } -> 2
                words.any { it.contains(query) } -> 3
                else -> return@mapNotNull null
            }
            rank to airport
        }.sortedWith(compareBy({ it.first }, { it.second.name }))
        return JsonArray().apply { ranked.forEach { add(airportJson(it.second, false)) } }
    }

    fun nearbyAirports(call: Call): JsonElement {
        val (latitude, longitude) = coordinates(call)
        val near = data.airports.map { it to distanceKm(latitude, longitude, it.latitude, it.longitude) }
            .filter { it.second <= NEARBY_KM }
            .sortedBy { it.second }
            .take(NEARBY_LIMIT)
        return JsonArray().apply { near.forEach { add(airportJson(it.first, true)) } }
    }

    private fun airportJson(airport: Airport, nearby: Boolean) = JsonObject().apply {
        addProperty("code", airport.iata ?: airport.icao)
        addProperty("iata", airport.iata)
        addProperty("name", airport.name)
        addProperty("city", airport.city)
        addProperty("country", airport.country)
        addProperty("isNearbyAirport", nearby)
    }

    fun moreApps(): JsonElement = data.moreApps

    fun allDiscoveries(call: Call): JsonElement {
        checkSpecialToken(call)
        val country = (call.string("country") ?: "FR").uppercase()
        val now = System.currentTimeMillis()
        val listed = discoveryList()
            .filter { it.get("country").asString.equals(country, ignoreCase = true) && it.get("endDate").asLong >= now }
            .sortedBy { it.get("startDate").asLong }
        val simplified = listed.associate { it.get("id").asInt to simplifiedDiscovery(it) }
        val categoryIds = listed.map { it.get("categoryId").asInt }.toSet()
        val featured = JsonArray()
        for (element in data.discoveries.getAsJsonArray("featured") ?: JsonArray()) {
            val item = element.asJsonObject
            if (item.get("displayStartDate").asLong > now || item.get("displayEndDate").asLong < now) continue
            val content = JsonArray()
            item.getAsJsonArray("discoveryIds").forEach { id -> simplified[id.asInt]?.let { content.add(it) } }
            if (content.size() == 0) continue
            featured.add(JsonObject().apply {
                add("id", item.get("id"))
                add("name", item.get("name"))
                add("imageUrl", item.get("imageUrl"))
                add("content", content)
                addProperty("vendorId", item.get("vendorId")?.asInt ?: -1)
                add("displayStartDate", item.get("displayStartDate"))
                add("displayEndDate", item.get("displayEndDate"))
            })
        }
        return JsonObject().apply {
            add("discoveries", JsonArray().apply { simplified.values.forEach { add(it) } })
            add("categories", JsonArray().apply {
                (data.discoveries.getAsJsonArray("categories") ?: JsonArray())
                    .filter { it.asJsonObject.get("id").asInt in categoryIds }
                    .forEach { add(it.deepCopy()) }
            })
            add("featuredDiscoveries", featured)
        }
    }

    fun singleDiscovery(call: Call, id: Int): JsonElement {
        checkSpecialToken(call)
        val item = discoveryList().firstOrNull { it.get("id").asInt == id }
            ?: throw ApiFailure(404, "discovery_not_found", "No discovery has the id $id.")
        return fullDiscovery(item)
    }

    private fun discoveryList(): List<JsonObject> =
        (data.discoveries.getAsJsonArray("discoveries") ?: JsonArray()).map { it.asJsonObject }

    private fun byId(listName: String, id: JsonElement?): JsonElement =
        if (id == null || id.isJsonNull) JsonNull.INSTANCE
        else (data.discoveries.getAsJsonArray(listName) ?: JsonArray())
            .firstOrNull { it.asJsonObject.get("id").asInt == id.asInt }?.deepCopy() ?: JsonNull.INSTANCE

    private fun regions(item: JsonObject) = JsonArray().apply {
        item.getAsJsonArray("regionIds")?.forEach { add(byId("regions", it)) }
    }

    private fun fullDiscovery(item: JsonObject) = JsonObject().apply {
        add("id", item.get("id"))
        add("category", byId("categories", item.get("categoryId")))
        add("vendor", byId("vendors", item.get("vendorId")))
        for (key in listOf("title", "subtitle", "description", "displayStartDate", "startDate", "endDate", "webUrl", "contact", "bannerImageUrl")) {
            add(key, item.get(key)?.deepCopy())
        }
        addProperty("termsString", item.get("termsString")?.asString ?: "")
        add("youtubeVideoId", item.get("youtubeVideoId") ?: JsonNull.INSTANCE)
        add("imageUrlList", item.get("imageUrlList")?.deepCopy() ?: JsonArray())
        add("tagList", item.get("tagList")?.deepCopy() ?: JsonNull.INSTANCE)
        add("regionList", regions(item))
        add("cityName", item.get("cityName") ?: JsonNull.INSTANCE)
        add("location", item.get("location")?.deepCopy() ?: JsonNull.INSTANCE)
        add("cost", item.get("cost")?.deepCopy() ?: JsonNull.INSTANCE)
        addProperty("dealType", item.get("dealType")?.asInt ?: 0)
    }

    private fun simplifiedDiscovery(item: JsonObject) = JsonObject().apply {
        add("id", item.get("id"))
        add("category", byId("categories", item.get("categoryId")))
        for (key in listOf("title", "subtitle", "displayStartDate", "startDate", "endDate", "bannerImageUrl")) {
            add(key, item.get(key)?.deepCopy())
        }
        add("tagList", item.get("tagList")?.deepCopy() ?: JsonNull.INSTANCE)
        add("regionList", regions(item))
        add("cityName", item.get("cityName") ?: JsonNull.INSTANCE)
        add("cost", item.get("cost")?.deepCopy() ?: JsonNull.INSTANCE)
        addProperty("isCreatedByAdmin", item.get("isCreatedByAdmin")?.asBoolean ?: false)
        addProperty("dealType", item.get("dealType")?.asInt ?: 0)
    }

    fun storeFeedback(call: Call): JsonElement {
        val content = call.require("content", "message", "feedback")
        val entry = Feedback(feedbackList.size + 1, call.string("uuid"), optionalAccount(call)?.email, content, call.string("locale"))
        feedbackList += entry
        return JsonObject().apply { addProperty("id", entry.id) }
    }

    /** Keeps the installation's last location and answers the country of the nearest known airport. */
    fun storeLocation(call: Call): JsonElement {
        val (latitude, longitude) = coordinates(call)
        locations[call.string("uuid") ?: ""] = doubleArrayOf(latitude, longitude)
        val nearest = data.airports.minByOrNull { distanceKm(latitude, longitude, it.latitude, it.longitude) }
        val country = nearest?.takeIf { distanceKm(latitude, longitude, it.latitude, it.longitude) <= COUNTRY_KM }?.country
        return JsonPrimitive(country ?: "")
    }

    fun calendarDataVersion(call: Call): JsonElement {
        val current = call.string("currentVersion", "version") ?: ""
        val latest = data.latestCalendarDataVersion
        return JsonPrimitive(if (compareVersions(latest, current) > 0) latest else "")
    }

    // ---- helpers ----

    private fun newAccount(email: String, name: String?, loginType: String): Account {
        val account = Account(nextAccountId++, email.lowercase(), name, loginType, Instant.now().truncatedTo(ChronoUnit.SECONDS))
        account.referralCode = newReferralCode()
        accounts[account.id] = account
        return account
    }

    private fun loginAnswer(account: Account): JsonElement {
        account.loginCount++
        account.lastLogin = Instant.now()
        return profileJson(account, newSession(account))
    }

    private fun profileJson(account: Account, session: Session) = JsonObject().apply {
        val premium = account.premiumUntil > System.currentTimeMillis()
        addProperty("id", account.id)
        addProperty("name", account.name)
        addProperty("email", account.email)
        addProperty("email_verified_at", account.emailVerifiedAt?.let { ISO.format(it) } ?: "")
        addProperty("created_at", ISO.format(account.createdAt))
        addProperty("updated_at", ISO.format(account.updatedAt))
        addProperty("birthday", account.birthday)
        addProperty("last_login", account.lastLogin?.let { PLAIN.format(it) } ?: "")
        addProperty("show_ads", !premium)
        addProperty("is_premium", premium)
        addProperty("language", account.language)
        addProperty("profile_photo_url", "")
        addProperty("token", session.token)
        addProperty("token_exp", PLAIN.format(session.expiresAt))
        addProperty("login_type", account.loginType)
        addProperty("first_time_login", account.loginCount <= 1)
        add("referral", referralJson(account))
    }

    private fun referralJson(account: Account) = JsonObject().apply {
        val remaining = account.premiumUntil - System.currentTimeMillis()
        addProperty("userCode", account.referralCode)
        addProperty("remainingHours", if (remaining > 0) ((remaining + HOUR - 1) / HOUR).toInt() else 0)
        addProperty("remainingClaimableHours", MAX_REFERRAL_DAYS * 24 - account.claimedHours)
        addProperty("maxReferralDays", MAX_REFERRAL_DAYS)
        addProperty("awardedDaysPerReferral", AWARDED_DAYS_PER_REFERRAL)
        add("userList", JsonArray().apply { account.referredUsers.forEach { add(it) } })
    }

    private fun newSession(account: Account): Session {
        val bytes = ByteArray(32).also { random.nextBytes(it) }
        val session = Session(hex(bytes), account.id, Instant.now().plus(TOKEN_DAYS, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS))
        sessions[session.token] = session
        return session
    }

    private fun validSession(token: String): Session? =
        sessions[token]?.takeIf { it.expiresAt.isAfter(Instant.now()) && accounts.containsKey(it.accountId) }

    private fun callerToken(call: Call): String? = call.bearer()?.takeIf { validSession(it) != null } ?: call.string("token")

    private fun authenticate(call: Call): Session = callerToken(call)?.let { validSession(it) } ?: throw unauthorized()

    private fun optionalAccount(call: Call): Account? = callerToken(call)?.let { validSession(it) }?.let { accounts[it.accountId] }

    private fun unauthorized() = ApiFailure(401, "unauthorized", "Your session has expired. Please log in again.")

    /** The app's special token: "<issue millis>.<sha256 hex of '<issue millis>:<api path>'>", at most a day old. */
    private fun checkSpecialToken(call: Call) {
        val token = call.string("specialToken") ?: throw ApiFailure(401, "invalid_special_token", "The request is not signed.")
        val issuedAt = token.substringBefore('.').toLongOrNull()
        val valid = issuedAt != null &&
            Math.abs(System.currentTimeMillis() - issuedAt) <= 24 * HOUR &&
            token.substringAfter('.') == sha256Hex("$issuedAt:${call.apiPath}")
        if (!valid) throw ApiFailure(401, "invalid_special_token", "The request signature is not valid.")
    }

    private fun findByEmail(email: String): Account? {
        val key = email.trim().lowercase()
        return accounts.values.firstOrNull { it.email == key }
    }

    private fun validEmail(email: String): String {
        val value = email.trim().lowercase()
        if (!EMAIL.matches(value)) throw ApiFailure(422, "invalid_email", "The email address is not valid.")
        return value
    }

    private fun validPassword(password: String): String {
        if (password.length < MIN_PASSWORD) throw ApiFailure(422, "weak_password", "The password needs at least $MIN_PASSWORD characters.")
        return password
    }

    private fun setPassword(account: Account, password: String) {
        val salt = ByteArray(16).also { random.nextBytes(it) }
        account.salt = salt
        account.passwordHash = hash(salt, password)
        account.updatedAt = Instant.now()
    }

    private fun passwordMatches(account: Account, password: String): Boolean {
        val salt = account.salt ?: return false
        return MessageDigest.isEqual(account.passwordHash, hash(salt, password))
    }

    private fun hash(salt: ByteArray, password: String): ByteArray =
        MessageDigest.getInstance("SHA-256").run {
            update(salt)
            digest(password.toByteArray(Charsets.UTF_8))
        }

    private fun sendPin(purpose: String, email: String, subject: String) {
        val code = (random.nextInt(900_000) + 100_000).toString()
        pins["$purpose:$email"] = Pin(code, Instant.now().plus(PIN_MINUTES, ChronoUnit.MINUTES))
        outbox += SentEmail(email, purpose, subject, "Your code is $code. It expires in $PIN_MINUTES minutes.", code)
    }

    private fun consumePin(purpose: String, email: String, code: String) {
        val key = "$purpose:${email.lowercase()}"
        val pin = pins[key] ?: throw ApiFailure(422, "invalid_pin", "No code was sent to this email.")
        if (pin.expiresAt.isBefore(Instant.now())) {
            pins.remove(key)
            throw ApiFailure(422, "pin_expired", "The code has expired. Ask for a new one.")
        }
        if (pin.code != code.trim()) throw ApiFailure(422, "invalid_pin", "The code is wrong.")
        pins.remove(key)
    }

    private fun newReferralCode(): String {
        while (true) {
            val code = (1..8).map { REFERRAL_ALPHABET[random.nextInt(REFERRAL_ALPHABET.length)] }.joinToString("")
            if (accounts.values.none { it.referralCode == code }) return code
        }
    }

    private fun coordinates(call: Call): Pair<Double, Double> {
        val latitude = call.number("latitude", "lat") ?: throw ApiFailure(422, "validation_error", "Missing field: latitude.")
        val longitude = call.number("longitude", "lng", "lon") ?: throw ApiFailure(422, "validation_error", "Missing field: longitude.")
        if (latitude !in -90.0..90.0 || longitude !in -180.0..180.0) throw ApiFailure(422, "validation_error", "The coordinates are out of range.")
        return latitude to longitude
    }

    /** Strictly increasing milliseconds, so two uploads in one millisecond still differ. */
    private fun stamp(): Long {
        lastStamp = maxOf(System.currentTimeMillis(), lastStamp + 1)
        return lastStamp
    }

    private companion object {
        const val HOUR = 3_600_000L
        const val TOKEN_DAYS = 30L
        const val PIN_MINUTES = 15L
        const val MIN_PASSWORD = 6
        const val MAX_REFERRAL_DAYS = 30
        const val AWARDED_DAYS_PER_REFERRAL = 7
        const val NEARBY_KM = 150.0
        const val NEARBY_LIMIT = 5
        const val COUNTRY_KM = 1000.0
        const val REFERRAL_ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        val ISO: DateTimeFormatter = DateTimeFormatter.ISO_INSTANT
        val PLAIN: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC)

        fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

        fun sha256Hex(text: String) = hex(MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)))

        fun normalize(text: String): String =
            Normalizer.normalize(text.trim().lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "")

        fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
            return 2 * 6371.0 * asin(sqrt(a))
        }

        /** Compares dotted versions number by number ("2026.10" > "2026.9"); text without digits is lowest. */
        fun compareVersions(a: String, b: String): Int {
            val x = Regex("\\d+").findAll(a).map { it.value.toBigInteger() }.toList()
            val y = Regex("\\d+").findAll(b).map { it.value.toBigInteger() }.toList()
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = (x.getOrNull(i) ?: java.math.BigInteger.ZERO).compareTo(y.getOrNull(i) ?: java.math.BigInteger.ZERO)
                if (c != 0) return c
            }
            return 0
        }
    }
}
