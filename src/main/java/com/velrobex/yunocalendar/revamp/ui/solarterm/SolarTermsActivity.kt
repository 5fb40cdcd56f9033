/*
 * Shows one year's solar terms, taking the year from the launching intent and grouping the terms
 * under month headers drawn by an item decoration. onCreate hands the view model's observable list
 * to the adapter and registers a callback that redraws the adapter on every list change. onDestroy
 * removes that callback again. If no year arrives, the screen shows an error toast and closes
 * before anything loads. The year menu item shows the current year and opens a drop-down of
 * choices, and back navigation may show an interstitial first.
 */
package com.velrobex.yunocalendar.revamp.ui.solarterm

import calendar.solarterm.SolarTermAdapter as SolarTermsAdapter
import config.AdConfig
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.ObservableList
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.j90
import com.google.android.gms.internal.ads.qo0
import com.velrobex.francecalendar.R
import com.velrobex.yunolibrary.ui.base.BaseActivity
import com.velrobex.yunolibrary.ui.base.ads.adManager
import com.velrobex.yunolibrary.ui.base.ads.canShowInterstitial
import com.velrobex.yunolibrary.ui.base.ads.showInterstitial
import app.databinding.ActivitySolarTermsBinding
import ui.decor.StickyHeaderDecoration as SolarTermHeaderDecoration
import dialogs.DropDownDialog
import app.solarterms.SolarTermClickListener
import terms.SolarTermsNavigator
import terms.YearSelectedListener
import java.util.ArrayList

class SolarTermsActivity :
    Hilt_SolarTermsActivity<ActivitySolarTermsBinding, SolarTermsViewModel>(),
    SolarTermsNavigator {

    /**
     * The JVM getter gets its own name so it does not clash with the inherited getViewModel() used
     * elsewhere; viewModels() creates the instance lazily, and createViewModel() returns it.
     */
    @get:JvmName("getSolarTermsViewModel")
    val viewModel: SolarTermsViewModel by viewModels()

    override fun createViewModel(): SolarTermsViewModel = viewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_solar_terms
    }

    override fun getScreenName(): String {
        return "SolarTermsActivity"
    }

    override fun initViews() {

    }

    override fun setupObservers() {}

    /**
     * When an interstitial may be shown, back shows it and does not leave; only otherwise does the
     * default handling close the screen.
     */
    override fun onBackPressed() {
        if (adManager.canShowInterstitial()) {
            adManager.showInterstitial(this)
        } else super.onBackPressed()
    }

    private var layoutManager: LinearLayoutManager? = null

    /**
     * -1 means no year was supplied; onCreate stops if the value is still -1 after it reads the
     * extras.
     */
    private var year: Int = -1
    /**
     * Starts with an empty list; onCreate later points the adapter at the view model's list.
     */
    private val adapter: SolarTermsAdapter =
        SolarTermsAdapter(ArrayList())
    /**
     * Kept so onDestroy can unregister this exact callback, because the view model outlives a
     * recreated activity and would otherwise keep notifying a dead adapter.
     */
    private var listCallback: ObservableList.OnListChangedCallback<ObservableList<SolarTerm>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assumes the base onCreate has already created the binding; the !! throws if it has not.
        val binding = viewDataBinding!!
        viewModel.navigator = this
        setToolbar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        layoutManager = LinearLayoutManager(currentActivity, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        adapter.language = viewModel.dataManager.getLanguage()
        adapter.locale = viewModel.dataManager.getLocale()
        adapter.termListener = SolarTermClickListener(this)
        // The adapter is given the view model's list itself, so the callback below only needs to
        // tell it to redraw.
        adapter.terms = viewModel.listItems
        // Every kind of change triggers a full notifyDataSetChanged, so the whole list rebinds; a
        // load does clear and then addAll, which fires twice.
        viewModel.listItems.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<SolarTerm>>() {
            override fun onChanged(sender: ObservableList<SolarTerm>) = adapter.notifyDataSetChanged()
            override fun onItemRangeChanged(sender: ObservableList<SolarTerm>, start: Int, count: Int) = adapter.notifyDataSetChanged()
            override fun onItemRangeInserted(sender: ObservableList<SolarTerm>, start: Int, count: Int) = adapter.notifyDataSetChanged()
            override fun onItemRangeMoved(sender: ObservableList<SolarTerm>, from: Int, to: Int, count: Int) = adapter.notifyDataSetChanged()
            override fun onItemRangeRemoved(sender: ObservableList<SolarTerm>, start: Int, count: Int) = adapter.notifyDataSetChanged()
        }.also { listCallback = it })
        binding.recyclerView.adapter = adapter
        // The decoration is built over the same adapter, so its month headers follow the adapter's
        // contents.
        binding.recyclerView.addItemDecoration(SolarTermHeaderDecoration(adapter))
        val extras = intent.extras
        if (extras != null) {
            year = extras.getInt(KEY_YEAR, -1)
        }
        // Missing extras and a missing key both leave -1; the early return skips loading, logging
        // and ads.
        if (year == -1) {
            Toast.makeText(
                currentActivity,
                R.string.error_occurred,
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }

        supportActionBar!!.title = getString(R.string.solar_terms_title)

        // Only load when the list has not been loaded yet
        if (!viewModel.isDataLoaded.get()) {
            // isDataLoaded lives in the view model, so a recreated activity reuses the list
            // already loaded and does not fetch the year again.
            viewModel.loadListItems(year)
        }
        BaseActivity.logScreen(
            this,
            "Solar Terms Screen"
        )
        j90.o(
            this,
            "Solar Terms",
            "Year $year"
        )
        val container =
            findViewById<FrameLayout>(R.id.frame_layout_adview)
        // Both AdConfig.helper and the banner container are force-unwrapped, so a missing helper
        // or a missing frame in the layout crashes here.
        val remoteSettings = AdConfig.helper!!.getBannerAdUnitId(this)
        adManager.loadBanner(
            this, container!!,
            remoteSettings, false
        )
        showAd(AdConfig.helper!!.getInterstitialAdUnitId(this))
    }

    override fun onDestroy() {
        // Must run before the view model is reused by a new activity instance.
        listCallback?.let { viewModel.listItems.removeOnListChangedCallback(it) }
        listCallback = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_solar_terms_screen, menu)
        var yearMenuItem = menu.findItem(R.id.action_year)
        // The title is the bare number, so year 2024 shows as "2024".
        yearMenuItem.title = "$year"
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_year -> {
                val userId = viewModel.dataManager.getCurrentUserId()
                val dropDownList = ArrayList<String>()
                // Each element of the iterated result becomes its string form, and the "more
                // years" label is added last, so the final index is that option rather than a
                // year.
                for (i in qo0.o()) {
                    dropDownList.add("$i")
                }
                dropDownList.add("${getString(R.string.solar_terms_more_years)}")
                // The listener gets the activity and the menu item, so it can act on the chosen
                // entry.
                DropDownDialog.show(
                    this,
                    dropDownList,
                    YearSelectedListener(this, item)
                )
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Callers must store the year as an Int under this key; any other type reads as the -1
         * default.
         */
        const val KEY_YEAR = "year"
    }
}
