/*
 * Contract for saving, reading and clearing the stored installation record, with suspending writes
 * and clear.
 */
package app.calendar.prefs

import com.velrobex.yunocalendar.model.InstallationRecord

interface InstallationDataSource {
    suspend fun saveInstallationRecord(installationRecord: InstallationRecord)
    fun getInstallationRecord(): Any?
    suspend fun clearInstallationRecords()
}
