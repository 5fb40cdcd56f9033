/*
 * A dialog fragment that lets the user pick a prayer-time calculation method, shows a banner ad
 * and drives a location check through the shared AzanViewModel. onCreate registers the fragment as
 * the view model's listener, so the location coroutine can call back into onResolutionRequired and
 * onRetry. onCreateView sets the calendar to today and starts the location check. onViewCreated
 * then fills the spinner and restores the method saved under the "azan" preference. A spinner pick
 * updates the view model's labels and stores the method id, and the times are recomputed once a
 * location exists. Date picks from the picker dialog reach onAzanDateSet, which updates the
 * calendar.
 */
package azan

import config.AdConfig
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.databinding.AzanBinding
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.internal.ads.tr_2
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.model.AzanMethod
import com.velrobex.yunocalendar.revamp.ui.azan.AzanViewModel
import account.TimeZoneHelper
import datepicker.CalendarSource
import kotlinx.coroutines.launch
import prefs.PreferenceStore
import com.google.android.gms.common.internal.Preconditions
import java.util.ArrayList
import java.util.Calendar

class AzanDialogFragment : HiltBaseFragment<AzanBinding, AzanViewModel>(), CalendarCallbacks {
    private val azanViewModel: AzanViewModel by viewModels()

    /**
     * position indexes AzanMethod.getAzanMethods(), the same list whose names fill the adapter, so
     * both must keep the same order.
     */
    private val spinnerListener = object: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            if (position >= 0) {
                val azanMethod = AzanMethod.getAzanMethods()[position]
                azanViewModel.azanMethod = azanMethod
                // Written under the same "azan" key that onViewCreated reads back to restore the
                // choice.
                PreferenceStore.putString(azanViewModel.dataManager.getPreferences(), "azan", azanMethod.id)
                azanViewModel.methodName.set(azanMethod.name)
                azanViewModel.methodDescription.set(azanMethod.description)
                // Angles get a degree sign, e.g. a value of 19.5 shows as "19.5°".
                azanViewModel.firstAngleText.set(azanMethod.method.a.toString() + "\u00b0")
                azanViewModel.secondAngleText.set(azanMethod.method.b.toString() + "\u00b0")
                if (azanViewModel.location != null) {
                    azanViewModel.updateAzanTimes()
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Returns the viewModels() instance, so the base class and this fragment work on one view
     * model.
     */
    override fun createViewModel(): AzanViewModel =
        azanViewModel

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any location work starts, so callbacks from azanLocationCoroutine reach this
        // fragment.
        azanViewModel.listener = this
    }

    override fun getLayoutId(): Int = R.layout.dialog_fragment_azan

    override fun setupViews() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // binding and AdConfig.helper must be non-null here; the !! throws otherwise.
        val adViewContainer: FrameLayout = binding!!.containerLayout
        AdConfig.helper!!.getAdId(requireContext()).let { adId ->
            if (adsManager == null) {
                adsManager = tr_2.v()
            }
            adsManager!!.showBannerAd(requireActivity(), adViewContainer, adId, false)
        }
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        azanViewModel.apply {
            // The times start from the current date until the user picks another.
            Calendar.getInstance().let { currentDate ->
                calendar = currentDate
                updateCalendar()
            }
            // Runs in viewModelScope, which is tied to the view model rather than to this view.
            viewModelScope.launch {
                azanLocationCoroutine(this@apply)
            }
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val azanChoices: MutableList<String> = ArrayList<String>()
        val azanMethods = AzanMethod.getAzanMethods()
        for (index in azanMethods.indices) {
            azanChoices.add(azanMethods[index].name)
        }
        val context = context
        if (context != null) {
            val spinnerAdapter: ArrayAdapter<String> =
                ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, azanChoices)
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding!!.spinner.adapter = spinnerAdapter
            binding!!.spinner.onItemSelectedListener = spinnerListener

            // A missing or unknown saved id falls back to EGYPT_SURVEY.
            val savedAzanMethodId: String? =
                PreferenceStore.getString(azanViewModel.dataManager.getPreferences(), "azan")
            var selectedAzanMethod: AzanMethod? = AzanMethod.getAzanMethodFromId(savedAzanMethodId)
            if (selectedAzanMethod == null) {
                selectedAzanMethod = AzanMethod.EGYPT_SURVEY
            }
            for (index in azanMethods.indices) {
                val azanMethod = azanMethods[index]
                // Ids compare case-insensitively, and the loop stops at the first match.
                if (azanMethod.id.equals(selectedAzanMethod.id, ignoreCase = true)) {
                    binding!!.spinner.setSelection(index)
                    return
                }
            }
        }
    }

    override fun onDateSelected(
        targetFragment: Int,
        calendar: Calendar,
    ) {
        // Indexes 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so the picker opens on the
        // given date; MONTH is zero-based.
        DatePickerDialog.newInstance(
            CalendarSource(6, this),
            calendar[1],
            calendar[2],
            calendar[5],
        ).also {
            it.setVersion(DatePickerDialog.Version.VERSION_1)
            it.setTimeZone(TimeZoneHelper.getTimeZone(azanViewModel.dataManager.getTimeZoneSetting()))
            val minDateCalendar: Calendar = Calendar.getInstance()
            // Months are zero-based, so the allowed range runs from 1 January 1901 to 31 December
            // 2099.
            minDateCalendar.set(1901, 0, 1, 0, 0, 0)
            it.setMinDate(minDateCalendar)
            val maxDateCalendar: Calendar = Calendar.getInstance()
            maxDateCalendar.set(2099, 11, 31, 23, 59, 59)
            it.setMaxDate(maxDateCalendar)
            // The targetFragment argument is used as the picker's first day of the week.
            it.setFirstDayOfWeek(targetFragment)
            it.show(parentFragmentManager, "azanDatePickerDialog")
        }
    }

    fun onDismissed() {
    }

    override fun onDismiss() {
        // Posting defers the dismissal until the current callback finishes, and allowing state
        // loss avoids an exception if state was already saved.
        binding!!.imageView.post { dismissAllowingStateLoss() }
    }

    override fun onRetry() {
        dismiss()
    }

    override fun onResolutionRequired(e: ResolvableApiException) {
        val pendingIntent: PendingIntent? = e.resolution
        if (pendingIntent != null) {
            Preconditions.checkNotNull(pendingIntent)
            // The result comes back in onActivityResult under request code 5591.
            startIntentSenderForResult(
                pendingIntent.intentSender,
                5591, null, 0, 0, 0, null,
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK reruns the location check; any other result for 5591 closes the dialog, and
        // other request codes are ignored.
        if (requestCode == 5591) {
            if (resultCode == Activity.RESULT_OK) {
                azanViewModel.let { model ->
                    model.viewModelScope.launch {
                        azanLocationCoroutine(model)
                    }
                }
                return
            }
            dismiss()
        }
    }

    /** The date picker's choice: the times follow the new date. */
    fun onAzanDateSet(year: Int, month: Int, day: Int) {
        // month is zero-based as in Calendar.set, e.g. 0 for January.
        azanViewModel.calendar.set(year, month, day)
        azanViewModel.updateCalendar()
    }
}
