package listeners

import android.app.Activity
import android.view.View

/**
 * The registration form's "log in" button: leaves the form so the login it was opened from shows
 * again. [kind] tells which button it serves.
 */
class ResetClickListener(private val activity: Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
