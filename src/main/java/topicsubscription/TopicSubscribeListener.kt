/*
 * Bridges a Play services task callback to a suspended worker: the worker hands over its
 * continuation, and onComplete resumes it with the task's success.
 */
package topicsubscription

import android.content.Context
import app.util2.Logger2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the worker waiting on a topic subscription with whether it succeeded.
 */
class TopicSubscribeListener(
    val context: Context,
    val topic: String,
    private val continuation: Continuation<Boolean>
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // A failure is only logged. The worker gets false rather than an exception.
        if (!task.isSuccessful) {
            Logger2.debug("Subscribing to topic $topic failed: ${task.exception}")
        }
        // The same isSuccessful value goes to the worker whether or not it was logged.
        continuation.resume(task.isSuccessful)
    }
}
