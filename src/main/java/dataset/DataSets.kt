package dataset

import org.json.JSONObject

/** Reads almanac data tables. */
object DataSets {

    /** The table in [text], a JSON object; null when there is no text. */
    @JvmStatic
    fun parse(text: String?): DataSet? = text?.let { DataSet(JSONObject(it)) }
}
