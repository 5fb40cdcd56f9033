/*
 * Returns the data manager's on-launch website URL from a suspending call.
 */
package app.calendar.datamanager

class GetOnLaunchWebsiteUrlContinuation(private val dataManager: DataManagerImpl) {
    suspend operator fun invoke() = dataManager.getOnLaunchWebsiteUrl()
}
