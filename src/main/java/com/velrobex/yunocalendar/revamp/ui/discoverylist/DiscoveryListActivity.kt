/*
 * Shows discovery items in a tabbed pager, with one page per category or a single page for a
 * featured discovery. onCreate decodes the category or featured discovery, sent as JSON in the
 * launching intent, and asks DiscoveryListViewModel to load it. The view model then calls back
 * into showCategories or showFeaturedDiscovery, which build the pager only once. After a build, or
 * on resume after recreation, the view model is asked to schedule selection of the current tab,
 * and scrollToPage tells a page's fragment that its tab was selected. The info and search menu
 * items go through the view model's view reference back into hideLoading and showLoading.
 */
package com.velrobex.yunocalendar.revamp.ui.discoverylist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.google.android.gms.internal.ads.j90
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.joanzapata.iconify.IconDrawable
import com.joanzapata.iconify.fonts.MaterialCommunityIcons
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery
import com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemFragment
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity
import base.VendorFeedbackListener
import app.ui.base.BaseViewModel
import app.databinding.DiscoveryListBaseBinding
import app.discovery2.DiscoveryListView
import app.discovery2.DiscoveryPageChangeListener
import app.discovery2.FragmentPageChangeListener
import app.discoverypager.DiscoveryPagerAdapter

class DiscoveryListActivity : Hilt_DiscoveryListActivity<DiscoveryListBaseBinding, DiscoveryListViewModel>(), DiscoveryListView {

    /**
     * True only when onCreate received a saved-state bundle, meaning the activity was recreated;
     * onResume uses it to request tab selection again.
     */
    private var hasSavedState = false
    private var menu : Menu? = null
    private var searchMenuItem : MenuItem? = null
    private var category : Category? = null
    private var featuredDiscovery : FeaturedDiscovery? = null

    /**
     * Exposes the activity-scoped view model under the JVM getter name getDiscoveryListViewModel;
     * createViewModel hands this same instance to the base class.
     */
    @get:JvmName("getDiscoveryListViewModel")
    val viewModel by viewModels<DiscoveryListViewModel>()


    companion object {

        // A null category adds no extra, so onCreate falls through to loadCategory(null).
        // SINGLE_TOP reuses an instance already on top instead of stacking another. Only
        // CATEGORY_KEY is set here, never FEATURED_DISCOVERY_KEY.
        fun start(activity: Activity, category: Category?){
            val starter = Intent(activity, DiscoveryListActivity::class.java)
            if(category != null)
                starter.putExtra("CATEGORY_KEY", Gson().toJson(category))
            starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(starter)
        }
    }


    override fun createViewModel(): DiscoveryListViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_discovery_list
    }

    override fun initViews() {

    }

    override fun setupObservers() {}

    private fun logScreen(screen: String) = logScreen(this, screen)

    override fun getScreenName(): String {
        return "DiscoveryListActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recorded first so that onResume can tell a recreated activity from a fresh start.
        hasSavedState = savedInstanceState != null
        // The view model calls showCategories or showFeaturedDiscovery during loading, so the view
        // must be attached before the load calls below.
        viewModel.view = this
        intent.extras?.let { originExtras ->
            val categoryStr = originExtras.getString("CATEGORY_KEY")
            val gson = Gson()
            // A missing or blank extra leaves the field null instead of passing it to Gson.
            if(!categoryStr.isNullOrBlank()){
                category = gson.fromJson(categoryStr, object : TypeToken<Category>() {}.type)
            }
            val featuredDiscoveryStr = originExtras.getString("FEATURED_DISCOVERY_KEY")
            if(!featuredDiscoveryStr.isNullOrBlank()){
                featuredDiscovery = gson.fromJson(featuredDiscoveryStr, object : TypeToken<FeaturedDiscovery>() {}.type)
            }

        }
        // A category takes precedence when both extras are present; with neither,
        // loadCategory(null) loads all categories.
        if(category != null) {
            viewModel.loadCategory(category)
            logScreen("Discovery List ${j90.i(category!!, "en")}")
        }else if(featuredDiscovery != null){
            viewModel.loadFeaturedDiscovery(featuredDiscovery)
            logScreen("Discovery List ${featuredDiscovery!!.name}")
        }else{
            viewModel.loadCategory(null)
            logScreen("Discovery List")
        }
        // If binding is null, no toolbar is set and the !! on the next line throws.
        setSupportActionBar(binding?.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.menuInflater.inflate(R.menu.menu_discovery_list, menu)
        this.menu = menu
        searchMenuItem = menu.findItem(R.id.action_search)
        // The icons are drawn from the icon font in white at action-bar size, replacing whatever
        // the menu resource supplies.
        searchMenuItem!!.icon = IconDrawable(this, MaterialCommunityIcons.mdi_magnify)
            .colorRes(android.R.color.white)
            .actionBarSize()
        menu.findItem(R.id.action_info).icon = IconDrawable(this, MaterialCommunityIcons.mdi_information_outline)
            .colorRes(android.R.color.white).actionBarSize()

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handle item selection
        return when (item.itemId) {
            // The up arrow behaves like the system back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // view is this activity, so this reaches hideLoading, which shows the vendor
            // confirmation dialog.
            R.id.action_info -> {
                viewModel.view?.hideLoading()
                return true
            }
            // This reaches showLoading, which opens DiscoverySearchActivity.
            R.id.action_search -> {
                viewModel.view?.showLoading()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only after recreation: the pager keeps its current page, so selection is requested again
        // for it. childCount > 0 skips a pager that has no pages yet.
        if(hasSavedState){
            if (binding!!.viewPager.childCount > 0) {
                val currentPagerTabPosition = binding!!.viewPager.currentItem
                viewModel.scheduleTabSelection(currentPagerTabPosition)
            }
        }
    }

    override fun showFeaturedDiscovery(discovery: FeaturedDiscovery) {
        // Builds the pager only when it has no pages. A later call only schedules tab selection
        // again. The single page receives the discovery as JSON in its arguments, and the tab
        // strip stays hidden.
        if (binding!!.viewPager.childCount <= 0) {
            val viewPager = binding!!.viewPager
            val adapter = DiscoveryPagerAdapter(supportFragmentManager)

            val fragmentChild = DiscoveryListItemFragment()
            val arguments = Bundle()
            arguments.putString("featuredDiscovery", Gson().toJson(discovery))
            fragmentChild.arguments = arguments
            adapter.fragments.add(fragmentChild)
            adapter.titles.add(discovery.name)
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = adapter
            // This uses FragmentPageChangeListener, while showCategories uses
            // DiscoveryPageChangeListener, which also receives this activity.
            viewPager.addOnPageChangeListener(FragmentPageChangeListener(adapter))
            binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
            binding!!.tabLayout.visibility = View.GONE
        }
        val currentPagerTabPosition = binding!!.viewPager.currentItem
        viewModel.scheduleTabSelection(currentPagerTabPosition)
    }

    override fun showCategories(categoryList: ArrayList<Pair<Category, String>>) {
        // Uses the same build-once guard. Each category becomes a page whose fragment receives
        // only the category id, titled by the paired string. For example, 3 categories give 3
        // pages, offscreenPageLimit 3 keeps all of them alive, and the tabs stay visible; 1
        // category hides the tabs.
        if (binding!!.viewPager.childCount <= 0) {
            val viewPager = binding!!.viewPager
            val adapter = DiscoveryPagerAdapter(supportFragmentManager)
            categoryList.forEach {
                val fragmentChild = DiscoveryListItemFragment()
                val arguments = Bundle()
                arguments.putInt("categoryId", it.first.id)
                fragmentChild.arguments = arguments
                adapter.fragments.add(fragmentChild)
                adapter.titles.add(it.second)
            }
            viewPager.offscreenPageLimit = categoryList.size
            viewPager.adapter = adapter
            viewPager.addOnPageChangeListener(DiscoveryPageChangeListener(adapter, this))
            binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
            if(categoryList.size <= 1){
                binding!!.tabLayout.visibility = View.GONE
            }
        }
        // Runs on every call, so the current page is selected again even when the pager already
        // existed.
        val currentPagerTabPosition = binding!!.viewPager.currentItem
        viewModel.scheduleTabSelection(currentPagerTabPosition)
    }

    /**
     * Returns silently if there is no adapter or the page is not a DiscoveryListItemFragment.
     * Otherwise it tells that fragment's list view model that its tab was selected.
     */
    override fun scrollToPage(page: Int) {
        val adapter = binding!!.viewPager.adapter as DiscoveryPagerAdapter?
        if(adapter == null || adapter.getItem(page) == null || adapter.getItem(page) !is DiscoveryListItemFragment)
            return
        (adapter.getItem(page) as DiscoveryListItemFragment).getListViewModel()
        (adapter.getItem(page) as DiscoveryListItemFragment).getListViewModel().onTabSelected()
    }

    /**
     * Opens DiscoverySearchActivity with no transition: NO_ANIMATION and
     * overridePendingTransition(0, 0) both suppress it. It is reached from the search menu item.
     */
    override fun showLoading() {
        val intent = Intent(this, DiscoverySearchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        overridePendingTransition(0, 0)
        startActivity(intent)
    }

    /**
     * Shows the discovery vendor dialog with OK and Cancel, and VendorFeedbackListener(1, this)
     * receives the choice. It is reached from the info menu item.
     */
    override fun hideLoading() {
        showConfirmDialog(
            getString(R.string.discover_screen_title),
            getString(R.string.discover_vendor_text),
            getString(android.R.string.ok),
            getString(android.R.string.cancel),
            VendorFeedbackListener(1, this),
            null
        )
    }
}
