/*
 * Runs apiHelper.getAllDiscoveries with the stored key and token, always with logging enabled, and
 * returns its response.
 */
package api.helper

/**
 * Coroutine job to process [ApiHelperImpl.getAllDiscoveries] request.
 */
class GetAllDiscoveriesCoroutine(
    private val apiHelper: ApiHelperImpl,
    private val xApiKey: String,
    private val token: String
) {
    suspend fun invoke(): GetAllDiscoveriesApiResponse {
        return apiHelper.getAllDiscoveries(xApiKey,token,loggingEnabled = true)
    }
}
