/*
 * Runs apiHelper._getSingleDiscovery for the stored discovery id and token, with logging enabled,
 * and returns its response unchanged.
 */
package api.helper

/**
 * Coroutine job to process [ApiHelperImpl.getSingleDiscovery] request.
 */
class GetSingleDiscoveryCoroutine(
    private val apiHelper: ApiHelperImpl,
    private val discoveryId : Int,
    private val token: String
) {
    suspend fun invoke(): SingleDiscoveryApiResponse {
        return apiHelper._getSingleDiscovery(discoveryId,token,loggingEnabled = true)
    }
}
