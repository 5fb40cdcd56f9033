package viewutil

import android.app.Activity
import android.view.View

/** Keeps an activity's full-screen state: its system UI flags and the views hidden with it. */
class ViewHelper(val activity: Activity, val systemUiFlags: Int, vararg val views: View)
