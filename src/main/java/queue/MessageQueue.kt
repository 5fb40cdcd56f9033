package queue

import android.os.Handler
import android.os.Looper

/**
 * Runs a screen's dialogs and toasts on the main thread, one after another in the order they were
 * enqueued.
 */
class MessageQueue {
    private val handler = Handler(Looper.getMainLooper())

    fun enqueue(task: Runnable) {
        handler.post(task)
    }
}
