package sync

import app.calendar.datamanager.DataManagerImpl

/** Sends this device's notes to the signed-in account and records the time of the sync. */
suspend fun DataManagerImpl.syncLocalData() {
    syncNotes()
    setLastSyncTime(System.currentTimeMillis())
}
