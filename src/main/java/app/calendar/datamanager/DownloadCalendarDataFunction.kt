/*
 * Runs the data manager's calendar download for one id as a suspend block; the scope goes unused.
 */
package app.calendar.datamanager

import kotlinx.coroutines.CoroutineScope

internal class DownloadCalendarDataFunction(val this_DataManager: DataManagerImpl, val id: String): suspend (CoroutineScope) -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {
		this_DataManager.downloadCalendarData(id)
	}
}
