package listeners

import app.auth2.FirebaseAuthHelper
import app.core.AppCoroutines
import auth.LogoutCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

/**
 * Completion of a sign-in helper task, reported to [callback]. Kind 1 is the Google sign-out: when
 * it succeeds the stored user is forgotten and the logout succeeds, otherwise it fails.
 */
class ActivityCallback(
    val callback: LogoutCallback,
    val kind: Int,
    val owner: FirebaseAuthHelper
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (kind == 1 && task.isSuccessful) {
            AppCoroutines.scope().launch { owner.repository.revokeAccess() }
            callback.onSuccess()
        } else {
            callback.onFailure()
        }
    }
}
