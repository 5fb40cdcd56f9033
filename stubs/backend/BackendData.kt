// Part of the stand-in for the app's REST backend (see BackendServer.kt): the read-only data it serves,
// loaded from the files shipped beside it (airports.json, discoveries.json, calendar-data.json, more-apps.json),
// found on the class path under backend/ or in stubs/backend/ of the working directory.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset

class Airport(
    val iata: String?,
    val icao: String,
    val name: String,
    val city: String,
    val country: String,
    val latitude: Double,
    val longitude: Double
)

class BackendData(
    val airports: List<Airport>,
    /** The discoveries file with its relative days turned into epoch milliseconds. */
    val discoveries: JsonObject,
    val latestCalendarDataVersion: String,
    /** The promoted apps of the "More apps" screen, as the file gives them. */
    val moreApps: JsonElement
) {
    companion object {
        fun load(): BackendData {
            val airports = read("airports.json").asJsonArray.map { element ->
                val o = element.asJsonObject
                Airport(
                    iata = o.get("iata")?.takeIf { !it.isJsonNull }?.asString,
                    icao = o.get("icao").asString,
                    name = o.get("name").asString,
                    city = o.get("city").asString,
                    country = o.get("country").asString,
                    latitude = o.get("latitude").asDouble,
                    longitude = o.get("longitude").asDouble
                )
            }
            val discoveries = datedDiscoveries(read("discoveries.json").asJsonObject)
            val version = read("calendar-data.json").asJsonObject.get("latestVersion").asString
            return BackendData(airports, discoveries, version, read("more-apps.json"))
        }

        private fun read(name: String): JsonElement {
            val stream = BackendData::class.java.classLoader?.getResourceAsStream("backend/$name")
            val text = stream?.use { String(it.readBytes(), Charsets.UTF_8) }
                ?: File(System.getProperty("user.dir"), "stubs/backend/$name").takeIf { it.isFile }?.readText()
                ?: throw IllegalStateException("Backend data file $name not found (class path backend/ or stubs/backend/)")
            return JsonParser.parseString(text)
        }

        /**
         * The file gives dates as days from today ("startInDays": 5) so that its deals stay current;
         * they become epoch milliseconds at UTC midnight of that day.
         */
        private fun datedDiscoveries(file: JsonObject): JsonObject {
            val today = LocalDate.now(ZoneOffset.UTC)
            fun millis(days: Int) = today.plusDays(days.toLong()).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
            val renames = mapOf(
                "displayStartInDays" to "displayStartDate",
                "startInDays" to "startDate",
                "endInDays" to "endDate",
                "displayEndInDays" to "displayEndDate"
            )
            val copy = file.deepCopy()
            for (listName in listOf("discoveries", "featured")) {
                for (item in copy.getAsJsonArray(listName) ?: JsonArray()) {
                    val o = item.asJsonObject
                    for ((from, to) in renames) {
                        o.remove(from)?.let { o.addProperty(to, millis(it.asInt)) }
                    }
                }
            }
            return copy
        }
    }
}
