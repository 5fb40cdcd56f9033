/*
 * Declares the contract for the calendar data source. Most reads are exposed as Flows of nullable
 * models, keyed by year, month or date. The update and save operations are suspend functions, so
 * they must be called from a coroutine.
 */
package calendar.data.repo

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixLocalisedData
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiacMonth
import kotlinx.coroutines.flow.Flow
import java.util.Calendar

interface CalendarDataRepo {

    fun getCalMonths(year: Int, month: Int): Flow<CalMonth?>

    fun getYearCalendarFlow(year: Int): Flow<*>

    fun checkYearVersion(year: Int, toUpdateRegionKey: String, forceCheckAndUpdate: Boolean): Flow<SolnoLixLocalisedData?>

    fun getDataVersionFlow(): Flow<List<*>>

    /**
     * The cell ids list allows null entries, and the result comes back as one nullable month
     * rather than as separate cells.
     */
    fun getCalCellsFlow(toDownloadYear: Int, toDownloadMonth: Int, cellIds: ArrayList<String?>): Flow<CalMonth?>

    fun getCalCellFlow(toDownloadYear: Int, toDownloadMonth: Int): Flow<ChineseZodiacMonth?>

    suspend fun updateRegion(year: Int)

    fun getCalCell(calendarDate: Calendar): Flow<CalCell?>

    suspend fun checkAndUpdateCalendarDataDb()

    suspend fun checkAndUpdateCalendarDataVersionDb()

    /**
     * Saves one year of the bundled data into Room when it is missing or out of date.
     */
    suspend fun saveCalendarData(year: Int)
}
