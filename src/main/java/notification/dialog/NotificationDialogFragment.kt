/*
 * Shows a notification as a dialog with a title, a body, an optional image and an optional website
 * link. newInstance packs the four strings into the fragment arguments and sets the style.
 * onCreate reads them back and makes this fragment the NotificationViewModel's view and actions,
 * and onCreateView copies them into the view model's values. The view model then calls back into
 * dismissDialog, showFullScreenImage and openWebsite, and onDismiss notifies the listener given to
 * newInstance.
 */
package notification.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.databinding.NotificationBinding
import app.ui.base.BaseViewModel
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.activity.FullScreenImageActivity
import com.velrobex.yunocalendar.revamp.ui.main.DismissListener
import com.velrobex.yunocalendar.revamp.ui.notificationdialog.NotificationViewModel

class NotificationDialogFragment : BaseDialogFragment(), NotificationActions {

    private val viewModel: NotificationViewModel by viewModels()

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    private var title : String? = null
    private var message: String? = null
    private var imageUrl : String? = null
    private var websiteUrl: String? = null
    private var dismissListener: OnDismissListener? = null

    interface OnDismissListener {
        fun onDismiss()
    }

    companion object {
        /**
         * Only the strings travel in the arguments Bundle, which the system restores when it
         * recreates the fragment; dismissListener is kept only on this instance.
         */
        fun newInstance(title: String?, messsage: String?,  imageUrl: String?, websiteUrl: String?, dismissListener: DismissListener?) : NotificationDialogFragment {
            var notificationDialog = NotificationDialogFragment()
            val b = Bundle()
            b.putString("title", title)
            b.putString("message", messsage)
            b.putString("imageUrl", imageUrl)
            b.putString("websiteUrl", websiteUrl)
            notificationDialog.arguments = b
            notificationDialog.setStyle(DialogFragment.STYLE_NORMAL,R.style.CalendarCellDetailsDialog)
            notificationDialog.dismissListener = dismissListener
            return notificationDialog
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_fragment_notification
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel<*> = viewModel

    /**
     * The listener runs before super.onDismiss, and a null listener makes this step do nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onDismiss()
        super.onDismiss(dialog)
    }

    /**
     * onCreate runs before onCreateView, so these fields are filled before onCreateView reads
     * them; a missing key or missing arguments leaves the field null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.view = this
        viewModel.actions = this
        title = arguments?.getString("title")
        message = arguments?.getString("message")
        imageUrl = arguments?.getString("imageUrl")
        websiteUrl = arguments?.getString("websiteUrl")
    }

    override fun onLayoutReady() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =  super.onCreateView(inflater, container, savedInstanceState)
        // DialogFragment has already created the dialog by now, and the title bar must be removed
        // before the dialog's content is set.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding: NotificationBinding = binding as NotificationBinding
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        viewModel.let {
            // A null title or message becomes an empty string, so the view model never receives
            // null text.
            it.title.value = title ?: ""
            it.body.value = message ?: ""
            // An image counts only when the URL is non-null and not blank, so "  " sets hasImage
            // to false and leaves the view model's imageUrl untouched.
            if(imageUrl != null && !imageUrl!!.isBlank()) {
                it.imageUrl.value = imageUrl
                it.hasImage.value = true
            }
            else {
                it.hasImage.value = false
            }

            // The same non-blank rule decides hasWebsite and whether websiteUrl is copied.
            if(websiteUrl != null && !websiteUrl!!.isBlank()) {
                it.websiteUrl.value = websiteUrl
                it.hasWebsite.value = true
            }
            else {
                it.hasWebsite.value = false
            }
        }
        return view
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun showFullScreenImage(imageUrl: String)
    {
        // An empty URL does nothing; otherwise the URL goes to FullScreenImageActivity under the
        // extra key "imageUrl".
        if(!TextUtils.isEmpty(imageUrl))
        {
            with(requireContext()){
                val intent = Intent(this, FullScreenImageActivity::class.java)
                intent.putExtra("imageUrl", imageUrl)
                startActivity(intent)
            }
        }
    }

    override fun openWebsite(webUrl: String){
        // An empty URL shows the generic error instead of launching anything.
        if(!TextUtils.isEmpty(webUrl)) {
            var constructedUrl = webUrl
            if(!constructedUrl.startsWith("http://") && !constructedUrl.startsWith("https://"))
                constructedUrl = "http://$constructedUrl"

           // ACTION_VIEW hands the URI to any app that can open it; startActivity throws
           // ActivityNotFoundException if no app can.
           startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(constructedUrl)))
        }
        else
            showError(R.string.error_occurred)
    }
}
