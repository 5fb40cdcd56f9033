/*
 * Loads one year of SolnoLixYear data through the view model's data manager and reports each stage
 * to an emit callback. A fixed status result comes first, then either a success or an error
 * wrapping any Exception thrown. The flow property wraps invoke in a cold Flow, so every
 * collection runs a new load.
 */
package obrelin

import app.calendar.datamanager.DataResult
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixYear
import com.velrobex.yunocalendar.revamp.ui.solnolix.SolnoLixComposeViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.Flow

class SolnoLixYearFlow(
    private val languageCode: String?,
    private val useFallback: Boolean,
    private val viewModel: SolnoLixComposeViewModel,
    private val year: Int
) {
    /** This year's long weekends in the app's language. */
    constructor(useFallback: Boolean, viewModel: SolnoLixComposeViewModel) :
        this(viewModel.dataManager.getLanguageCode(), useFallback, viewModel, Calendar.getInstance()[Calendar.YEAR])

    /** The stages of one load, as a flow. */
    @Suppress("UNCHECKED_CAST")
    val flow: Flow<DataResult<SolnoLixYear>>
        get() = kotlinx.coroutines.flow.flow { invoke { emit(it as DataResult<SolnoLixYear>) } }

    suspend operator fun invoke(
        emit: suspend (DataResult<*>) -> Unit
    ) {
        // Emit the loading state before the data is requested
        emit(DataResult<Any?>(3, null, null))
        try {
            val code = languageCode ?: ""
            // Picks the entry whose localeName equals the code, else the first entry. With entries
            // fr and en and code de this yields fr's data, and an empty list yields success(null).
            emit(
                DataResult.success(
                    viewModel.dataManager.getLongWeekends(
                        year, code, useFallback
                    ).solnoLixData.let { years -> (years.firstOrNull { it.localeName == code } ?: years.firstOrNull())?.data }
                )
            )
        } catch (e: Exception) {
            emit(DataResult.error(e))
        }
    }
}
