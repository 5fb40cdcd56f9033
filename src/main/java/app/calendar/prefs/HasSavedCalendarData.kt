package app.calendar.prefs

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

// Checks whether calendar data has been saved into the local database
class HasSavedCalendarData(private val repository: LocalDataRepositoryImpl){

    suspend fun getHasSavedCalendarDataIntoLocalDb(): Boolean{
        // first() reads only the current snapshot; read IO errors give empty preferences instead
        // of throwing.
        return repository.dataStore.data
            .catch(HasSavedDataErrorHandler())
            .mapLatest { HasSavedCalendarDataContinuation(repository)(it) }.first()
    }

}
