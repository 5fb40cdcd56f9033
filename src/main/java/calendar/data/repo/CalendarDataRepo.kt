package calendar.data.repo

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom
import kotlinx.coroutines.flow.Flow
import java.util.Calendar

interface CalendarDataRepo {

    fun getCalMonths(year: Int, month: Int): Flow<CalMonth>

    fun getYearCalendarFlow(year: Int): Flow<*>

    /**
     * The result may be null as well as true or false.
     */
    fun checkYearVersion(year: Int, toUpdateRegionKey: String, forceCheckAndUpdate: Boolean): Flow<Boolean?>

    fun getDataVersionFlow(): Flow<List<*>>

    /**
     * Both the list and its entries may be null.
     */
    fun getCalCellsFlow(toDownloadYear: Int, toDownloadMonth: Int, cellIds: ArrayList<String>): Flow<List<CalendarCellRoom?>?>

    fun getCalCellFlow(toDownloadYear: Int, toDownloadMonth: Int): Flow<Any>

    suspend fun updateRegion(year: Int)

    /**
     * The flow may emit null for a date.
     */
    fun getCalCell(calendarDate: Calendar): Flow<CalCell?>

    suspend fun refreshData(): Unit

    suspend fun clearCache()
}
