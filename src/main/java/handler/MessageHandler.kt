package handler

import android.os.Handler
import android.os.Looper

/**
 * Posts a Compose screen's toasts to the main thread.
 */
class MessageHandler : Handler(Looper.getMainLooper())
