/*
 * Returns the formatted moon phase for the calendar's day, or an empty string when the data
 * manager gives no phase.
 */
package app.calendar.datamanager

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

internal class MoonPhaseIconifyTextFunction(val this_DataManager: DataManagerImpl, val calendar: Calendar): suspend (CoroutineScope) -> String {
	override suspend operator fun invoke(scope: CoroutineScope): String {
		val phasePair = this_DataManager.getMoonPhase(calendar)
		var phase = ""
		if (null != phasePair) {
			phase = DataManagerImpl.formatMoonPhase(phasePair.second)
		}
		return phase
	}
}
