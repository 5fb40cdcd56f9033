/*
 * Hosts the lunar day page for one date. newInstance writes the date as a "yyyy_MM_dd" string
 * under the "DATE" argument, and onCreateView parses it back. onCreate makes the fragment the view
 * model's navigator. onCreateView then sets the view model's lunarDisplay language, Chinese
 * variant, locales and listener before asking it to load the page. Navigator calls either open
 * detail dialogs in the child fragment manager or hand date moves and the date picker to the host
 * activity. Those calls cast activity to AlmanacActivity, so the fragment must live inside one.
 */
package app.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.ui.base.BaseViewModel
import com.otaliastudios.zoom.ZoomLayout
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity
import com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsDialogFragment
import com.velrobex.yunocalendar.revamp.ui.almanac.yunolunardisplay.YunoLunarDisplayViewModel
import databinding.LunarDisplayBinding
import app.date.DateFormatter
import app.feedback2.FeedbackItem
import java.util.Calendar
import java.util.Locale
import app.util2.Logger2

class LunarDisplayFragment : HiltFragment<LunarDisplayBinding, YunoLunarDisplayViewModel>(), BirthdayView {

    /**
     * Set to the current time in onCreateView, then overwritten by the "DATE" argument when one is
     * present. This is the date passed to loadYunoLunarDisplayPage.
     */
    var calendar: Calendar? = null

    var zoomLayout: ZoomLayout? = null

    @JvmField
    var isPending = false

    /**
     * Incremented by showContacts and showSearchResults each time they open a dialog. Nothing in
     * this class decrements it.
     */
    @JvmField
    var dialogCount = 0

    /**
     * View model
     */
    private val lunarViewModel: YunoLunarDisplayViewModel by viewModels()

    /**
     * data binding
     */

    /**
     * Create view model
     * @return BaseViewModel
     */
    override fun createViewModel(): YunoLunarDisplayViewModel {
        // Returns the same viewModels()-backed instance this class uses directly, so the base
        // class and the fragment share one view model.
        return lunarViewModel
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Set here, before onCreateView starts the page load, so navigator calls made by the view
        // model reach this fragment.
        lunarViewModel.navigator = this
    }

    /**
     * Create view
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState  bundle
     * @return View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = viewDataBinding as LunarDisplayBinding?
        calendar = Calendar.getInstance()
        var date = ""
        // A missing argument and an empty string both leave date empty, and calendar then keeps
        // the current time.
        val string = arguments?.getString("DATE", "")
        if (string != null) {
            date = string
        }
        if (!TextUtils.isEmpty(date)) {
            // The pattern must match the one newInstance formats with. calendar was assigned just
            // above, so the !! cannot fail here.
            calendar!!.time = DateFormatter.parse(date, "yyyy_MM_dd")
        }

        // Initiate the view model
        val model = lunarViewModel
        Logger2.log("YunoLunarDisplayViewModel init")
        val language = model.dataManager.language
        // The comparison ignores case, so "ZH_TW" also selects the "zhtw" variant. Every other
        // language keeps "zh".
        val isTraditionalChinese = language.equals("zh_tw", true)
        val lunarDisplay = model.lunarDisplay
        val locale = Locale.getDefault()
        val isEnglish = language.equals("en", true)
        val callbacks = model.callbacks
        lunarDisplay.language = language
        lunarDisplay.chineseVariant = "zh"
        if (isTraditionalChinese) {
            lunarDisplay.chineseVariant = "zhtw"
        }
        lunarDisplay.locale = locale
        lunarDisplay.secondaryLocale = locale
        // This tests the device default locale, not the DataManager language. When its language
        // contains "zh", English becomes the secondary locale; otherwise both locales are the
        // device default.
        if (locale.language.contains("zh")) {
            lunarDisplay.secondaryLocale = Locale.ENGLISH
        }
        lunarDisplay.isEnglish = isEnglish
        lunarDisplay.listener = callbacks
        // Runs after every lunarDisplay field has been set, so they are in place when loading
        // starts.
        lunarViewModel.loadYunoLunarDisplayPage(calendar, true)
        return view
    }

    /**
     * Show progress
     */
    override fun showProgress() {
        if (binding != null && binding!!.progressView != null) {
            binding!!.progressView!!.post {
            }
        }
    }

    /**
     * Asks AlmanacActivity to show the next date. The day-detail listener's onClose reaches this
     * method when this fragment is the navigator.
     */
    override fun hideProgress() {
        (activity as AlmanacActivity).showNextDate()
    }

    /**
     * Show contacts
     * @param title title
     * @param description description
     * @param feedbackItemArrayList feedbackItemArrayList
     */
    override fun showContacts(title: String, description: String, feedbackItemArrayList: ArrayList<FeedbackItem>?) {
        // The dialog is added to childFragmentManager, which ties it to this fragment's lifecycle.
        dialogCount++
        val fragmentTransaction = childFragmentManager
        AlmanacDetailsDialogFragment.show(fragmentTransaction, title, description, feedbackItemArrayList)
    }

    /**
     * Show search results
     * @param title title
     * @param feedbackItemArrayList feedbackItemArrayList
     */
    override fun showSearchResults(title: String, feedbackItemArrayList: ArrayList<FeedbackItem>?) {
        dialogCount++
        val fragmentTransaction = childFragmentManager
        // Search results carry no description, so an empty one is passed.
        AlmanacDetailsDialogFragment.show(fragmentTransaction, title, "", feedbackItemArrayList)
    }

    /**
     * Show date
     * @param calendar calendar
     * @param locale locale
     */
    override fun showDate(calendar: Calendar, locale: Locale) {
        (activity as AlmanacActivity).showDatePickerDialog(calendar, locale)
    }

    /**
     * Asks AlmanacActivity to show the previous date. The day-detail listener's onShare reaches
     * this method through the navigator.
     */
    override fun showEmptyState() {
        (activity as AlmanacActivity).showPreviousDate()
    }

    // BaseView's remaining names: the page's spinner and the base dialogs.
    override fun showLoading() { binding?.progressView?.visibility = View.VISIBLE }
    override fun hideLoading() { binding?.progressView?.visibility = View.GONE }
    override fun dismissProgressDialog() { progressDialog?.dismiss() }
    override fun showErrorDialog(throwable: Throwable?, listener: DialogInterface.OnClickListener?) = handleErrorWithDialog(throwable, listener)
    override fun showConfirmDialog(title: String?, message: String?, confirm: String?, cancel: String?, confirmListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnClickListener?) {
        // Builds and shows a new dialog on every call, passing the texts and listeners to the
        // builder as given, null included.
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message).setPositiveButton(confirm, confirmListener).setNegativeButton(cancel, cancelListener).show()
    }

    override fun setupViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_yuno_lunar_display
    }

    companion object {
        /**
         * Only year, month and day pass through the argument, using the same pattern onCreateView
         * parses.
         */
        fun newInstance(calendar: Calendar): LunarDisplayFragment {
            val dateString = DateFormatter.format(calendar.time, "yyyy_MM_dd")
            val fragment = LunarDisplayFragment()
            val bundle = Bundle()
            bundle.putString("DATE", dateString)
            fragment.arguments = bundle
            return fragment
        }
    }
}
