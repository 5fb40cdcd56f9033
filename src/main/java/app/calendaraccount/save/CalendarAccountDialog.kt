/*
 * Shows a non-cancelable dialog listing calendar accounts, where the user can check them or pick a
 * color for each one. On view creation it loads the accounts once into the view model's accounts
 * LiveData. The row listener and ColorSelectionHandler edit that list in place and reassign it,
 * and AccountsUpdater copies each value into accountList. The companion show() uses the fragment
 * tag to avoid showing a second instance.
 */
package app.calendaraccount.save

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.accounts.CalendarAccountAdapter
import app.accounts.CalendarAccountViewModel2
import app.databinding.CalendarAccountBindingBase
import app.ui.base.BaseViewModel
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.calendaraccount.CalendarAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.util2.Logger2

@AndroidEntryPoint
class CalendarAccountDialog: HiltFragment<CalendarAccountBindingBase, CalendarAccountViewModel>(),
    CalendarAccountView {

    /**
     * Set in onCreateView from the base class binding; onViewCreated dereferences it with !!, so
     * onCreateView must run first.
     */
    private var binding11: CalendarAccountBindingBase? = null
    private val viewModelDelegate by viewModels<CalendarAccountViewModel>()

    private val adapter = CalendarAccountAdapter(ArrayList())

    init {
        // (an obfuscated Fragment call of the first commit, M(), stood here; its target is unknown)
    }

    private val layoutManager = LinearLayoutManager(context)

    /**
     * Row callbacks: a click opens the color picker through the view model's view, and a check or
     * delete rewrites that account in the accounts list.
     */
    private val itemListener = object : CalendarAccountViewModel2.CalendarAccountListener {
        override fun onAccountClick(position: Int, item: NcCalendarAccount) {
            val accountView = getViewModel().view
            accountView?.showAccount(position, item)
        }

        override fun onAccountChecked(item: NcCalendarAccount, position: Int, checked: Boolean) {
            val viewModel = getViewModel()
            val account = item
            val index = position
            val isChecked = checked
            run {
                account.checked = isChecked
                // The accounts list must already be loaded, because !! throws on a missing value.
                val list = viewModel.accounts.value!!
                list[index] = account

                // Setting the same list instance again is what notifies observers; the in-place
                // edit alone would not.
                viewModel.accounts.value = list
            }
        }

        override fun onAccountDelete(position: Int, item: NcCalendarAccount) {
            val account = item
            val viewModel = getViewModel()
            run {
                // Deleting only resets the custom color; 0 means no custom color, so showAccount
                // then offers the calendar's own color.
                account.customColor = 0
                val list = viewModel.accounts.value!!
                list[position] = account

                viewModel.accounts.value = list
            }
        }

        override fun onHeaderClick() {
            // nothing to do
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this dialog as the view model's view before onViewCreated calls showProgress
        // and the row listener calls showAccount through it.
        getViewModel().view = this
    }

    override fun createViewModel(): CalendarAccountViewModel {
        return getViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The dialog must already exist here; the title bar is removed before any content is set.
        dialog!!.requestWindowFeature(STYLE_NO_TITLE)
        // Both the fragment and its dialog are made non-cancelable, so back presses and outside
        // taps do not dismiss it.
        isCancelable = false
        dialog?.setCancelable(false)
        binding11 = binding as CalendarAccountBindingBase?
        return view
    }

    override fun setupViews() {
         // do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding11!!.recyclerView.layoutManager = layoutManager
        binding11!!.recyclerView.adapter = adapter
        adapter.listener = itemListener

        val updater = AccountsUpdater(this)
        getViewModel().accounts.observe(viewLifecycleOwner) { updater(it) }

        val viewModel = getViewModel()
        // Progress is shown before the load, and both the success and the error branch dismiss it.
        viewModel.view?.showProgress()
        viewModel.viewModelScope.launch {
            try {
                // first() takes only the first emission and ends collection, so later data changes
                // are not picked up here.
                val accounts = viewModel.dataManager.observeCalendarAccounts().first()
                viewModel.view?.dismissProgressDialog()

                // Copied into an ArrayList because the handlers replace entries by index.
                val list = ArrayList<NcCalendarAccount>()
                list.addAll(accounts)

                viewModel.accounts.value = list
            } catch (e: Exception) {
                viewModel.view?.dismissProgressDialog()
                viewModel.handleError(e)
            }
        }
    }

    override fun showAccount(position: Int, item: NcCalendarAccount) {
        val customColor = item.customColor
        val color: Int
        // a custom color of 0 falls back to the calendar's own color
        color = if (customColor == 0) {
            item.color
        } else {
            customColor
        }
        // The picker opens on the effective color, and its result goes to a ColorSelectionHandler
        // bound to this row's item and position.
        val dialog = ColorPickerDialog.newBuilder()
            .setColor(color)
            .create()
        dialog.setColorPickerDialogListener(ColorSelectionHandler(this, item, position))
        dialog.show(childFragmentManager, "colorPicker")
    }

    override fun setLoading(loading: Boolean) {
        // When loading, the dismiss listener is cleared first so the callback passed to show()
        // does not fire; either way both the dialog and the fragment are dismissed.
        if (loading) {
            dialog!!.setOnDismissListener(null)
        }
        Logger2.log("dismissSelf()")
        dialog!!.dismiss()
        dismiss()
    }

    @JvmName("getAccountViewModel")
    fun getViewModel(): CalendarAccountViewModel {
        return viewModelDelegate
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_calendar_account
    }

    companion object {

        fun show(fragmentManager: FragmentManager, listener: DialogInterface.OnDismissListener) {
            try {
                // Flushes pending transactions so findFragmentByTag also sees a dialog that was
                // just committed.
                fragmentManager.executePendingTransactions()
                val host = fragmentManager.host
                val cl2: ClassLoader?
                if (host != null) {
                    cl2 = host.context.classLoader
                } else {
                    cl2 = null
                }
                val currentFrags = ArrayList<Fragment>()
                // A fragment with this tag means one is still showing, so the method returns
                // without adding a second.
                val calAccFragment = fragmentManager.findFragmentByTag("CalendarAccountDFragment")
                if (calAccFragment != null) {
                    Logger2.log("Not showing DialogFragment because previous fragment is not dismissed.")
                    return
                }
                val dialogFragment = CalendarAccountDialog()
                dialogFragment.setStyle(STYLE_NORMAL, R.style.CalendarAccountDialog)
                dialogFragment.show(fragmentManager, "CalendarAccountDFragment")
                // Running the show transaction creates the dialog, so the dismiss listener can
                // then be attached to it.
                fragmentManager.executePendingTransactions()
                fragmentManager.executePendingTransactions()
                dialogFragment.dialog?.setOnDismissListener(listener)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

}
