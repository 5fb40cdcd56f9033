/*
 * Downloads one year's solar terms from the Firebase Realtime Database REST API and parses them
 * into a list. The request path is built from string resources plus century, decade and year
 * nodes, and an access token is added as a query parameter. The call runs synchronously on the
 * calling thread, so callers must run it off the main thread. A non-success HTTP status raises
 * IOException, a missing node yields an empty list, and other bodies are parsed by Gson with the
 * type from SolarTermsForYearType.
 */
package app.solarterms2

import android.content.Context
import android.text.TextUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.data.localdata.SolarTermsForYearType
import java.io.IOException
import java.util.ArrayList
import app.util2.Logger2 as Logger
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches the solar terms of a year from the Firebase Realtime Database REST API.
 */
class SolarTermsRemoteSource(
    val context: Context
) : SolarTermsSource {
    @Throws(IOException::class)
    override fun fetchSolarTerms(year: Int, accessToken: String): List<*> {
        // Years are grouped by century and decade nodes, e.g. 20xx/202x/2024
        val centuryNode = "${year / 100}xx"
        // Integer division also drives the decade node, so 1999 gives 19xx/199x/1999.
        val decadeNode = "${year / 10}x"
        val yearNode = year.toString()
        val path = context.getString(R.string.firebase_db_url) + "/" +
            context.getString(R.string.solarterms_node) + "/" + centuryNode + "/" + decadeNode + "/" +
            yearNode + "/" + context.getString(R.string.solarterms_value_node)
        val url = path + ".json?access_token=" + accessToken
        // Only the path is logged, so the token in the query string does not reach the log.
        Logger.log("SolarTerms URL: " + path + ".json")
        val client = FirebasePerfOkHttpClient.execute(
            OkHttpClient().newCall(
                Request.Builder().url(url).build()
            )
        )
        // The response is closed before throwing so its connection is released, since the body is
        // never read on this path.
        if (!client.isSuccessful) {
            val code = client.code
            client.close()
            throw IOException("Unexpected HTTP status: $code")
        }
        // string() reads the whole body into memory and closes it afterwards.
        val response = client.body!!.string()
        // The database answers a path with no data with the literal body null; that case and an
        // empty body both return an empty list.
        return if (response.equals("null", true) || TextUtils.isEmpty(response)) {
            emptyList<Any>()
        } else {
            val gson = Gson()
            val typeToken = SolarTermsForYearType()
            // Gson can return null for blank input, so the elvis operator falls back to an empty
            // list.
            gson.fromJson<List<*>>(response, typeToken.type) ?: ArrayList<Any>()
        }
    }
}
