package app.auth2

import com.velrobex.auth.YunoUser
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the user a Firebase sign-in gave, so a later start can sign in silently. */
class SaveUserCoroutine(
    val owner: FirebaseAuthHelper,
    val user: YunoUser,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.saveUser(user)
    }
}

/** After a failed Firebase sign-in, forgets the stored user so no silent sign-in retries it. */
class TaskAwaitCoroutine(
    val owner: FirebaseAuthHelper,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.revokeAccess()
    }
}
