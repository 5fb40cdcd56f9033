package auth

import android.content.Context
import androidx.activity.ComponentActivity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface AuthLauncher {
	fun configure(activity: ComponentActivity, forwardingLoginCallback: ForwardingLoginCallback)
	fun registerListener(
        activity: ComponentActivity,
        callback: SignOutCallback
    )
	fun isAvailable(context: Context) : Boolean
	fun createResultLauncher(activity: ComponentActivity): ActivityResultLauncher<Intent>

	/**
	 * Registers the sign-in result launcher of [activity]; call it while the activity is being
	 * created, before it starts.
	 */
	fun registerLoginLauncher(activity: ComponentActivity): ActivityResultLauncher<Intent> =
		createResultLauncher(activity)
	/**
	 * resultLauncher is the one registerLoginLauncher created while the activity was being created.
	 */
	fun launchSignIn(
        activity: ComponentActivity,
        resultLauncher: ActivityResultLauncher<Intent>,
        callback: SignInLaunchCallback
    )

	/**
	 * Gives callers the DataStore and Json instance the fetch classes read through.
	 */
	val repository: AuthDataRepository
}
