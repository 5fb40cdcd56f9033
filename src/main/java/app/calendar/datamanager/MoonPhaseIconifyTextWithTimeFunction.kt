/*
 * Returns the formatted moon phase for the calendar's day, then three spaces and the phase time in
 * the pattern h:mm a; without a phase it returns an empty string early.
 */
package app.calendar.datamanager

import app.date.DateFormatter
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

internal class MoonPhaseIconifyTextWithTimeFunction(val this_DataManager: DataManagerImpl, val calendar: Calendar): suspend (CoroutineScope) -> String {
	override suspend operator fun invoke(scope: CoroutineScope): String {
		val phasePair = this_DataManager.getMoonPhase(calendar)
		var phase = ""
		if (null == phasePair) {
			return phase
		}
		phase = DataManagerImpl.formatMoonPhase(phasePair.second) + "   " + DateFormatter.format(phasePair.first, "h:mm a")
		return phase
	}
}
