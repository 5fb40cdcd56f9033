package base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.velrobex.francecalendar.R

/**
 * The OK button of the discovery list's vendor dialog: opens a mail to the app's feedback address
 * so a vendor can ask to list an event or deal. [type] 1 is the vendor request (the only one).
 */
class VendorFeedbackListener(private val type: Int, private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.discover_vendor_text))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No mail app: nothing opens.
        }
    }
}
