package calendar.data.repo

import com.velrobex.yunocalendar.data.localdata.CalendarDataHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class CheckAndUpdateSingleYearCoroutine(
    private val repo: CalendarDataRepoImpl,
    private val year: Int
) {

    /**
     * Rebuilds one year's calendar data when it is missing, blank, older than the latest
     * downloaded version, or stuck mid-update.
     */
    suspend fun run() {
        // Read once before switching threads; every comparison below uses this same version.
        val latestDownloaded = repo.getLatestDownloadedVersion()


        withContext(Dispatchers.IO) {
            val versionRoom = repo.roomDbHelper.getCalendarDataVersion(year).first()

            // The year is only rebuilt when it is missing, outdated or stuck mid-update
            if (versionRoom == null || versionRoom.version.isBlank() || CalendarDataHelpers.isVersionNewer(latestDownloaded, versionRoom.version) || versionRoom.isUpdateStuck()) {
                repo.roomDbHelper.clearCalendarDataForYearAndVersion(year, latestDownloaded)

                val localeVersion = repo.localDataRepository.getLocaleVersion()
                // Region data is reloaded when the stored version is blank or older, or when the
                // regions table is empty (a new database under a version that was kept).
                if (localeVersion.isBlank() || CalendarDataHelpers.isVersionNewer(
                        latestDownloaded,
                        localeVersion
                    ) || repo.getDataVersionFlow().first().isEmpty()
                ) {
                    repo.saveRegionDataIntoDb(latestDownloaded)
                    // Recorded only after region data is saved, so a failed save leaves the old
                    // locale version.
                    repo.localDataRepository.setLocaleVersion(latestDownloaded)
                }

                repo.saveSingleYearCalendarData(year, latestDownloaded)
                repo.roomDbHelper.deleteYearData(year)
            }
        }
    }

}
