/*
 * Hosts one discovery page. It builds the page's view model from its arguments and sets up the row
 * list. The private listView object acts as that model's navigator: it turns the model's callbacks
 * into changes of the loading flag, dialogs and navigation. The featured discovery is parsed from
 * its argument once, and the same instance feeds both categoryName and the view model.
 * getListViewModel creates and stores the model when none is set yet, so listView's callbacks and
 * setupViews can run before or after createViewModel.
 */
package com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DiscoveryListItemBinding
import app.discovery.DiscoveryAdapter
import app.discovery.DiscoveryItemViewModel.DiscoveryItemListener
import app.ui.discovery.DiscoveryListItemBaseFragment
import app.ui.discovery.DiscoveryListView
import com.google.gson.Gson
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery
import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorActivity

/**
 * One page of DiscoveryListActivity's pager. Its arguments carry either "categoryId" (0 is every
 * category) or "featuredDiscovery" (Gson JSON); the page loads when its tab is first selected.
 */
class DiscoveryListItemFragment :
    DiscoveryListItemBaseFragment<DiscoveryListItemBinding, DiscoveryListItemViewModel>() {

    /**
     * This is parsed only on first access and then kept. It is null when the argument is absent,
     * and the page then falls back to categoryId.
     */
    private val featuredDiscovery: FeaturedDiscovery? by lazy {
        arguments?.getString("featuredDiscovery")?.let { Gson().fromJson(it, FeaturedDiscovery::class.java) }
    }

    /** What the page shows, for the screen's analytics label. */
    val categoryName: String
        get() = featuredDiscovery?.name ?: "${arguments?.getInt("categoryId", 0) ?: 0}"

    /**
     * Returns the stored view model. When none is stored, it creates one through createViewModel
     * and stores it, so later calls reuse the same instance.
     */
    fun getListViewModel(): DiscoveryListItemViewModel = viewModel ?: createViewModel().also { viewModel = it }

    override fun getLayoutId(): Int = R.layout.fragment_discovery_list_item

    /**
     * ViewModelProvider(this) scopes the model to this fragment. The three fields are set again on
     * every call, so they always match this page's arguments.
     */
    override fun createViewModel(): DiscoveryListItemViewModel =
        ViewModelProvider(this)[DiscoveryListItemViewModel::class.java].also {
            // A missing argument gives 0, which the view model reads as every category.
            it.categoryId = arguments?.getInt("categoryId", 0) ?: 0
            it.featuredDiscovery = featuredDiscovery
            // This page's listView becomes the model's navigator.
            it.navigator = listView
        }

    override fun setupViews() {
        // The adapter starts with an empty list. getListViewModel here may be the call that first
        // creates the view model.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        // The language code comes from the view model's data manager and is passed on to the
        // adapter.
        binding?.recyclerView?.adapter = DiscoveryAdapter(ArrayList(), getListViewModel().dataManager.getLanguageCode(), false)
            .also { it.listener = itemListener }
    }

    /** Row clicks of the list go to the page's [listView]. */
    private val itemListener = object : DiscoveryItemListener {
        // Row clicks and direct calls to onDiscoveryClicked both open details in the same way.
        override fun onItemClick(position: Int, item: DiscoverySimplified) = listView.onDiscoveryClicked(position, item)
        override fun onHeaderClick() {}
        override fun onFooterClick() {}
    }

    /** The page as the view model's navigator; the binding's action button also calls it. */
    private val listView = object : DiscoveryListView {
        // This only clears the loading flag. The view model's show() has already filled
        // discoveries before it calls this.
        override fun showEmptyView() {
            getListViewModel().isLoading.set(false)
        }

        // This also only clears the loading flag, because the rows are already in the view model's
        // discoveries.
        override fun showItems(items: ArrayList<DiscoverySimplified>) {
            getListViewModel().isLoading.set(false)
        }

        // Adds to the rows already there instead of replacing them, unlike the view model's
        // show().
        override fun appendItems(items: ArrayList<DiscoverySimplified>) {
            getListViewModel().discoveries.addAll(items)
        }

        override fun onDiscoveryClicked(position: Int, discovery: DiscoverySimplified) {
            // requireActivity throws when the fragment is not attached to an activity.
            MeldeLorActivity.start(requireActivity(), discovery, null)
        }

        // showLoading and hideLoading use the same flag that the view model sets around its remote
        // load.
        override fun showLoading() = getListViewModel().isLoading.set(true)
        override fun hideLoading() = getListViewModel().isLoading.set(false)
        // These calls go to the fragment's own base-class handlers, so errors and messages look
        // the same as on other screens.
        override fun handleError(throwable: Throwable?) = this@DiscoveryListItemFragment.handleError(throwable)
        override fun showErrorDialog(throwable: Throwable?, listener: DialogInterface.OnClickListener?) =
            handleErrorWithDialog(throwable, listener)
        override fun showMessage(title: String?, message: String) = this@DiscoveryListItemFragment.showMessage(title, message)
        override fun showAlert(title: String?, message: String?, listener: DialogInterface.OnClickListener?) =
            this@DiscoveryListItemFragment.showAlert(title, message, listener)
        // Does nothing while progressDialog is null.
        override fun showProgress() { progressDialog?.show() }
        override fun dismissProgressDialog() { progressDialog?.dismiss() }
        override fun openUrl(url: String) = this@DiscoveryListItemFragment.openUrl(url)
        override fun closeActivity() = this@DiscoveryListItemFragment.closeActivity()
        override fun showConfirmDialog(
            title: String?, message: String?, confirm: String?, cancel: String?,
            confirmListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnClickListener?,
        ) {
            // Builds a new dialog on each call. A null listener still lets its button close the
            // dialog.
            AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
                .setPositiveButton(confirm, confirmListener).setNegativeButton(cancel, cancelListener).show()
        }
        override fun showError(errorCode: Int) = this@DiscoveryListItemFragment.showError(errorCode)
    }
}
