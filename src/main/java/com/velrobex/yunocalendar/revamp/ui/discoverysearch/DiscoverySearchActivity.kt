/*
 * Shows the discovery search screen. initViews puts a SearchView into the toolbar and a
 * DiscoveryAdapter list below it. A submitted query goes to the view model's search.
 * setupObservers reacts to each result list the model posts, then rebinds the list to
 * selectedDiscovery. The view model comes from viewModels() and is also exposed as searchViewModel
 * once createViewModel has run.
 */
package com.velrobex.yunocalendar.revamp.ui.discoverysearch

import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BindingAdapters
import app.databinding.DiscoverySearchBaseBinding
import app.discovery.DiscoveryAdapter
import app.discovery.DiscoveryItemViewModel.DiscoveryItemListener
import app.discovery3.DiscoveryResultsCallback
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorActivity

/**
 * Discovery search, opened from the discovery list's search item. A search field in the toolbar
 * runs the search on submit; results land in the view model's selectedDiscovery, which the list's
 * adapter shows; a result opens its details.
 */
class DiscoverySearchActivity :
    Hilt_DiscoverySearchActivity<DiscoverySearchBaseBinding, DiscoverySearchViewModel>() {

    /**
     * Created on first access and scoped to this activity.
     */
    private val model by viewModels<DiscoverySearchViewModel>()

    /** Null until the screen has created its view model. */
    var searchViewModel: DiscoverySearchViewModel? = null

    /**
     * Also records the model in searchViewModel, which stays null until this runs.
     */
    override fun createViewModel(): DiscoverySearchViewModel = model.also { searchViewModel = it }

    override fun getLayoutId(): Int = R.layout.activity_discovery_search

    override fun getScreenName(): String = "DiscoverySearchActivity"

    override fun initViews() {
        // Without a binding, none of the views are set up.
        val binding = viewDataBinding ?: return
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = DiscoveryAdapter(ArrayList(), getViewModel().repository.getLanguageCode(), false)
            .also { it.listener = itemListener }
        val searchView = SearchView(this)
        // The field opens expanded, so the user can type right away.
        searchView.isIconified = false
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Only a submit starts a search. Returning true marks the event as handled.
                getViewModel().search(query)
                return true
            }

            // Returning false leaves text changes to the SearchView, so typing alone runs no
            // search.
            override fun onQueryTextChange(newText: String?): Boolean = false
        })
        binding.toolbar.addView(searchView)
    }

    override fun setupObservers() {
        val callback = DiscoveryResultsCallback(this)
        // For each posted list the callback runs first. Then the recycler is rebound to
        // selectedDiscovery, so it shows whatever the callback left there.
        getViewModel().discoverySimplifiedList.observe(this) {
            callback(it)
            viewDataBinding?.let { b -> BindingAdapters.setItems(b.recyclerView, getViewModel().selectedDiscovery) }
        }
    }

    private val itemListener = object : DiscoveryItemListener {
        override fun onItemClick(position: Int, item: DiscoverySimplified) = MeldeLorActivity.start(this@DiscoverySearchActivity, item, null)
        override fun onHeaderClick() {}
        override fun onFooterClick() {}
    }

    /**
     * Up closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
