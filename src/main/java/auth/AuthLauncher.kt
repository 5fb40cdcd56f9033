package auth

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.b_2
import androidx.activity.result.c_2

interface AuthLauncher {
	fun configure(activity: ComponentActivity, binding: LoginBindingBase)
	fun registerListener(
        activity: ComponentActivity,
        callback: SignOutCallback
    )
	fun isAvailable(context: Context) : Boolean
	fun createResultLauncher(activity: ComponentActivity): c_2
	/**
	 * resultLauncher is nullable, so implementations cannot assume one was created beforehand.
	 */
	fun launchSignIn(
        activity: ComponentActivity,
        resultLauncher: b_2?,
        callback: SignInLaunchCallback
    )

	/**
	 * Gives callers the DataStore and Json instance the fetch classes read through.
	 */
	fun getRepository(): AuthDataRepository
}
