package crashreporting

import android.util.Log

/**
 * A crash-report sink registered in dg0.h. The crash service is not available, so reports go to
 * the log.
 */
class CrashReportListener {

    fun recordException(throwable: Throwable) {
        Log.e(TAG, "Reported exception", throwable)
    }

    private companion object {
        const val TAG = "CrashReport"
    }
}
