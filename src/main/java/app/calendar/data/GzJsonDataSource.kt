package app.calendar.data

import android.content.Context
import com.google.gson.Gson
import kotlinx.serialization.json.Json

/**
 * The bundled calendar data source under the name the DI graph builds: GzJsonHelperImpl, which
 * reads the gzip JSON assets (or their downloaded copies).
 */
class GzJsonDataSource(context: Context, gson: Gson, json: Json) :
    CalendarDataSource by GzJsonHelperImpl(context, gson, json)
