/*
 * Shows one almanac section in a dialog whose rows of title and subtitle follow the section's view
 * model. The companion show packs title, description and entries into the fragment arguments, the
 * entries as a Gson JSON string; onCreate unpacks them into the view model after handing it this
 * dialog as its navigator. setupViews binds the list to the view model's observable list and
 * onDestroyView unbinds it, while the navigator turns view model requests into dialog actions such
 * as opening links or dismissing.
 */
package com.velrobex.yunocalendar.revamp.ui.almanac.details

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableList
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.almanac2.AlmanacEventsUpdater
import app.almanac2.HiltDialogFragment
import app.almanac2.Navigator
import app.databinding.FragmentDetailsBinding
import app.feedback2.FeedbackItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrobex.francecalendar.R

/**
 * The almanac details dialog: the title and entries of one almanac section of a day page. Opened
 * with [show]; its back icon closes it.
 */
class AlmanacDetailsDialogFragment : HiltDialogFragment<FragmentDetailsBinding, AlmanacDetailsViewModel>() {

    /**
     * Created lazily on first use and scoped to this fragment; createViewModel and getViewModel
     * return this same instance, so the base class and this class share one view model.
     */
    private val detailsViewModel: AlmanacDetailsViewModel by viewModels()

    fun getViewModel(): AlmanacDetailsViewModel = detailsViewModel

    override fun createViewModel(): AlmanacDetailsViewModel = detailsViewModel

    override fun getLayoutId(): Int = R.layout.dialog_fragment_almanac_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navigator is an instance field initialised at construction, so it already exists here
        // even though it is declared further down.
        detailsViewModel.navigator = navigator
        // Without arguments every value falls back: an empty title and description and, through
        // the "[]" default, no entries.
        val args = arguments ?: Bundle()
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds FeedbackItem
        // objects rather than plain maps.
        val items: List<FeedbackItem> = Gson().fromJson(
            args.getString(ITEMS) ?: "[]", object : TypeToken<List<FeedbackItem>>() {}.type
        )
        detailsViewModel.setDetails(args.getString(TITLE) ?: "", args.getString(DESCRIPTION) ?: "", items)
    }

    override fun setupViews() {
        val recyclerView = binding!!.includeAlmanac.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter reads the view model's observable list directly and redraws on its change
        // callbacks, separately from the LiveData observed in onViewCreated.
        recyclerView.adapter = ItemAdapter(detailsViewModel.feedbackViewModel.observableList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val updater = AlmanacEventsUpdater(this)
        // Each new list posted to items is handed to the updater, observed only for the lifetime
        // of this view.
        detailsViewModel.feedbackViewModel.items.observe(viewLifecycleOwner, Observer { updater(it) })
    }

    override fun onDestroyView() {
        // Dropping the adapter detaches it from the RecyclerView, which unregisters its list
        // callback, so the view model's list no longer holds the old view's adapter.
        binding?.includeAlmanac?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    /** The dialog as the view model's navigator. */
    private val navigator = object : Navigator {
        // fragmentTag is taken as a URL here; actionId is not used, and an empty tag does nothing.
        override fun navigateTo(actionId: String, fragmentTag: String) {
            if (fragmentTag.isNotEmpty()) openUrl(fragmentTag)
        }

        // Allows state loss, so closing still works after the host has saved its state.
        override fun navigateBack() = dismissAllowingStateLoss()

        override fun showLoading() = detailsViewModel.feedbackViewModel.loading.set(true)
        override fun hideLoading() = detailsViewModel.feedbackViewModel.loading.set(false)
        override fun handleError(throwable: Throwable?) = this@AlmanacDetailsDialogFragment.handleError(throwable)
        override fun showErrorDialog(throwable: Throwable?, listener: DialogInterface.OnClickListener?) =
            handleErrorWithDialog(throwable, listener)
        override fun showMessage(title: String?, message: String) = showAlert(title, message, null)
        override fun showAlert(title: String?, message: String?, listener: DialogInterface.OnClickListener?) =
            this@AlmanacDetailsDialogFragment.showAlert(title, message, listener)
        override fun showProgress() {
            progressDialog?.show()
        }
        override fun dismissProgressDialog() = this@AlmanacDetailsDialogFragment.dismissProgressDialog()
        // Opens the URL with an ACTION_VIEW intent, letting the system pick an app that can show
        // it.
        override fun openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        override fun closeActivity() = this@AlmanacDetailsDialogFragment.closeActivity()
        override fun showConfirmDialog(
            title: String?, message: String?, confirm: String?, cancel: String?,
            confirmListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnClickListener?,
        ) {
            AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
                .setPositiveButton(confirm, confirmListener).setNegativeButton(cancel, cancelListener).show()
        }
        override fun showError(errorCode: Int) = this@AlmanacDetailsDialogFragment.showError(errorCode)
    }

    /** The section's entries, a title line and a description line each. */
    private class ItemAdapter(private val items: ObservableList<Any?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Every change, whatever its range, redraws the whole list, so rows are not animated but
         * positions never go stale.
         */
        private val callback = object : ObservableList.OnListChangedCallback<ObservableList<Any?>>() {
                override fun onChanged(sender: ObservableList<Any?>) = notifyDataSetChanged()
                override fun onItemRangeChanged(sender: ObservableList<Any?>, start: Int, count: Int) = notifyDataSetChanged()
                override fun onItemRangeInserted(sender: ObservableList<Any?>, start: Int, count: Int) = notifyDataSetChanged()
                override fun onItemRangeMoved(sender: ObservableList<Any?>, from: Int, to: Int, count: Int) = notifyDataSetChanged()
                override fun onItemRangeRemoved(sender: ObservableList<Any?>, start: Int, count: Int) = notifyDataSetChanged()
        }

        /**
         * The callback is registered only while attached, pairing with the removal below so the
         * list never keeps a detached adapter.
         */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            items.addOnListChangedCallback(callback)
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            items.removeOnListChangedCallback(callback)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Every element must be a FeedbackItem, or the cast throws; the title goes to the
            // first line and the subtitle to the second.
            val item = items[position] as FeedbackItem
            holder.itemView.findViewById<TextView>(android.R.id.text1)?.text = item.title
            holder.itemView.findViewById<TextView>(android.R.id.text2)?.text = item.subtitle
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"
        private const val ITEMS = "items"

        /** Opens the dialog on [title], [description] and [items] (none when null). */
        fun show(fragmentManager: FragmentManager, title: String, description: String, items: ArrayList<FeedbackItem>?) {
            val fragment = AlmanacDetailsDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(TITLE, title)
                putString(DESCRIPTION, description)
                // A null list is stored as "[]", which onCreate reads back as no entries.
                putString(ITEMS, Gson().toJson(items ?: ArrayList<FeedbackItem>()))
            }
            fragment.show(fragmentManager, "almanac_details")
        }
    }
}
