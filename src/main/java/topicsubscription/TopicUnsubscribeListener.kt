package topicsubscription

import app.util2.Logger2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the worker once leaving a topic has completed, whatever the outcome.
 */
class TopicUnsubscribeListener(private val continuation: Continuation<Unit>) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (!task.isSuccessful) {
            Logger2.debug("Unsubscribing from topic failed: ${task.exception}")
        }
        continuation.resume(Unit)
    }
}
