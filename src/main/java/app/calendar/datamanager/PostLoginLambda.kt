/*
 * Runs PostLoginProfileLambda through runBlocking, which blocks the calling thread until the whole
 * post-login sequence finishes; the scope passed in is not used.
 */
package app.calendar.datamanager

import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

internal class PostLoginLambda(
    private val response: LoginApiResponse,
    private val dataManager: DataManagerImpl,
    private val emailLogin: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        runBlocking(block = PostLoginProfileLambda(response, dataManager, emailLogin))
    }
}
