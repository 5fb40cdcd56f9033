/*
 * Suspends until the repository's region flow emits, then returns that first value, which may be
 * null.
 */
package app.calendar.prefs

import com.velrobex.yunocalendar.model.Region
import kotlinx.coroutines.flow.first

class RegionToShowContinuation(private val repository: RegionDataRepositoryImpl) {

    suspend operator fun invoke(): Region? {
        return repository.observeRegionToShow().first()
    }
}
