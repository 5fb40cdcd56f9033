package obrelin

import app.calendar.datamanager.DataResult
import com.velrobex.yunocalendar.revamp.ui.solnolix.SolnoLixComposeViewModel

/**
 * Runs one load for the given year and reports each stage through the emit callback.
 */
class SolnoLixYearFlow(
    private val languageCode: String?,
    private val useFallback: Boolean,
    private val viewModel: SolnoLixComposeViewModel,
    private val year: Int
) {
    suspend operator fun invoke(
        emit: suspend (DataResult<*>) -> Unit
    ) {
        // Emit the loading state before the data is requested
        emit(DataResult<Any?>(3, null, null))
        try {
            // A null language code is passed on as an empty string.
            val code = languageCode ?: ""
            emit(
                DataResult.success(
                    viewModel.dataManager.updateEventTitle(
                        year, code, useFallback
                    )
                )
            )
        } catch (e: Exception) {
            // Failures are emitted as an error result instead of being thrown to the caller.
            emit(DataResult.error(e))
        }
    }
}
