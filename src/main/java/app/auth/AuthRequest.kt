package app.auth

import android.app.Activity
import auth.LogoutCallback

/** A sign-out asked for by [activity]; its outcome goes to [callback]. */
class AuthRequest(val activity: Activity, private val callback: LogoutCallback) : LogoutCallback by callback
