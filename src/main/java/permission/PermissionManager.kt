package permission

import android.app.Activity
import android.content.pm.PackageManager
import java.lang.ref.WeakReference

/**
 * Runtime-permission requests of the screen in front. Each screen sets itself as the current
 * activity when it is created and resumed, and forwards its permission results here; a pending
 * [Request] stored under its request code then gets its [Result].
 */
object PermissionManager {

    @JvmField
    val instance: PermissionManager = this

    /** Pending requests by request code. */
    @JvmField
    val requests: HashMap<Int, Request> = HashMap()

    @JvmField
    var nextRequestCode: Int = 1

    private var activityRef: WeakReference<Activity>? = null

    /** The screen in front, or null once it is gone. */
    @JvmStatic
    fun getActivity(): Activity? = activityRef?.get()

    @JvmStatic
    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /**
     * Completes the request stored under [requestCode]: a permission not granted is DENIED while
     * the system would still explain it, else PERMANENTLY_DENIED (only the settings can grant it).
     */
    @JvmStatic
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        val request = requests.remove(requestCode) ?: return
        val activity = getActivity()
        permissions.forEachIndexed { index, permission ->
            if (permission == null || index >= grantResults.size) return@forEachIndexed
            request.result.statuses[permission] = when {
                grantResults[index] == PackageManager.PERMISSION_GRANTED -> Status.GRANTED
                activity != null && activity.shouldShowRequestPermissionRationale(permission) -> Status.DENIED
                else -> Status.PERMANENTLY_DENIED
            }
        }
        request.listener.onResult(request.result)
    }

    enum class Status { GRANTED, DENIED, PERMANENTLY_DENIED }

    /** The status of each requested permission; all start DENIED until known. */
    class Result(permissions: Array<out String>) {
        @JvmField
        val statuses: HashMap<String, Status> = HashMap()

        init {
            permissions.forEach { statuses[it] = Status.DENIED }
        }

        /** The permissions not granted yet, which still have to be asked for. */
        fun getPermissions(): Array<String> =
            statuses.filterValues { it != Status.GRANTED }.keys.toTypedArray()
    }

    fun interface ResultListener {
        fun onResult(result: Result)

        /** Some permissions want an explanation first; [task] then asks the system. */
        fun onRationaleNeeded(task: permissionmanager.PermissionRequestTask, vararg permissions: String) =
            task.onRationaleProvided()
    }

    class Request(@JvmField var listener: ResultListener, vararg permissions: String) {
        @JvmField
        val result: Result = Result(permissions)
    }
}
