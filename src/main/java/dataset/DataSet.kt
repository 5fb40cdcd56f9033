package dataset

import org.json.JSONArray
import org.json.JSONObject

/**
 * A keyed almanac data table read from a bundled JSON object (jxdata_id.txt, yjdata_id.txt,
 * fetusgod_id.txt): each key maps either to a record of named id lists or to a single id.
 */
class DataSet(private val json: JSONObject) {

    /** The record under [key], its id lists as lists of Integer; null when the key is absent. */
    fun get(key: String): Map<String, Any?>? {
        val record = json.optJSONObject(key) ?: return null
        val map = LinkedHashMap<String, Any?>()
        for (name in record.keys()) {
            map[name] = toValue(record.get(name))
        }
        return map
    }

    /** The single id under [key] as text; null when the key is absent. */
    fun getId(key: String): String? = if (json.has(key)) json.get(key).toString() else null

    private fun toValue(value: Any?): Any? = when (value) {
        is JSONArray -> List(value.length()) { toValue(value.get(it)) }
        is JSONObject -> value.keys().asSequence().associateWith { toValue(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}
