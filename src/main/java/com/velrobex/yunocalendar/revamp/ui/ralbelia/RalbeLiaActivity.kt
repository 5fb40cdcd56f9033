/*
 * Lets the user pick an airport, either from airports near the device or from a submitted text
 * query, and returns the choice to the caller as JSON in the "airport" extra. start launches the
 * screen for a result, passing a departure flag. That flag picks the request code and decides
 * whether onCreate tries a location search at once. onCreate wires the binding, list, banner,
 * search view and nearby button, and sets itself as the ViewModel's view. The ViewModel posts
 * lists to airportsLiveData, which initData copies into the adapter, and picking a row sets
 * RESULT_OK and finishes.
 */
package com.velrobex.yunocalendar.revamp.ui.ralbelia

import app.ui.airports.AirportListAdapter
import config.AdConfig
import app.ralbelia.AirportClickListener
import ralbelia.RalbeLiaView
import ralbelia.searchAirports
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.ads.j90
import com.google.android.gms.internal.ads.n70
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import androidx.core.content.ContextCompat as PermissionCompat
import databinding.ActivityAirportSearchBinding
import json.JsonSerializer
import kotlinx.coroutines.launch
import app.listeners.PickerClickListener
import permission.PermissionRequester
import app.ui.base.BaseViewModel
import java.util.ArrayList

class RalbeLiaActivity : Hilt_RalbeLiaActivity<ActivityAirportSearchBinding, RalbeLiaViewModel>(), RalbeLiaView {

    override fun getScreenName(): String =
        "RalbeLiaActivity"

    companion object {
        /**
         * Departure launches use request code 5560 and all others use 5561, so the caller can tell
         * which field the returned airport fills. The same flag travels as the "isDeparture" extra
         * that onCreate reads.
         */
        fun start(activity: Activity, isDeparture: Boolean) {
            val intent = Intent(activity, RalbeLiaActivity::class.java)
            intent.putExtra("isDeparture", isDeparture)

            if (isDeparture)
                activity.startActivityForResult(intent, 5560)
            else
                activity.startActivityForResult(intent, 5561)
        }
    }

    /**
     * Set in onCreate, so every member that dereferences it with !! must run after onCreate.
     */
    private var activityBinding: ActivityAirportSearchBinding? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Its airports list is replaced as a whole each time airportsLiveData emits.
     */
    private val adapter = AirportListAdapter()

    @get:JvmName("getRalbeLiaViewModel")
    val viewModel: RalbeLiaViewModel by viewModels()

    override fun getLayoutId(): Int =
        R.layout.activity_airport_search

    /**
     * Returns the instance from the viewModels() delegate, so the base class and this activity
     * work on one ViewModel.
     */
    override fun createViewModel(): RalbeLiaViewModel {
        return viewModel
    }

    override fun initViews() {

    }

    override fun setupObservers() {
    }

    override fun initData() {
        // Replaces the contents of searchResults and of the list's adapter, so only the latest posted list is kept.
        viewModel.airportsLiveData.observe(this) { list: List<Airport> ->
            viewModel.searchResults.clear()
            viewModel.searchResults.addAll(list)
            adapter.airports.clear()
            adapter.airports.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun hideKeyboard() {
        activityBinding!!.searchView.clearFocus()
    }

    /**
     * When permission is granted, location use is switched on and a nearby search starts in the
     * ViewModel's scope. A denial leaves all state unchanged.
     */
    override fun requestLocationPermission() {
        PermissionRequester.requestLocationPermissions(this@RalbeLiaActivity, object : PermissionRequester.PermissionCallback {
            override fun onGranted() {
                viewModel.useCurrentLocation = true
                viewModel.viewModelScope.launch {
                    viewModel.searchNearbyAirports(true)
                }
            }

            override fun onDenied() {

            }
        })
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 5592 is handled here. RESULT_OK reruns the nearby search with the stored
        // useCurrentLocation flag, and any other result code closes the screen through
        // finishIfAlive.
        if (requestCode == 5592) {

            if (resultCode == RESULT_OK) {
                viewModel.viewModelScope.launch {
                    viewModel.searchNearbyAirports(viewModel.useCurrentLocation)
                }
            } else {
                finishIfAlive()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the view lets the ViewModel report errors back to this screen; before this line
        // its view calls do nothing.
        activityBinding = viewDataBinding as ActivityAirportSearchBinding?
        viewModel.view = this
        setSupportActionBar(activityBinding!!.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val airPortsRecyclerView = activityBinding!!.recyclerView
        layoutManager = LinearLayoutManager(this)
        airPortsRecyclerView.layoutManager = layoutManager
        adapter.listener = AirportClickListener(this)
        airPortsRecyclerView.adapter = adapter
        supportActionBar!!.setTitle(R.string.airport_search_toolbar_title)
        logScreen(this, "Airport Search Screen")

        // Throws NullPointerException if frame_layout_adview is missing from the layout or
        // AdConfig.helper is null.
        getAdManager().loadBanner(this, findViewById<FrameLayout>(R.id.frame_layout_adview)!!, AdConfig.helper!!.getAdUnitId(this), false)

        activityBinding!!.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // There are three cases. An empty query clears currentQuery and searchResults without
            // searching. Repeating the current query while results exist only resets the nearby
            // button state. Any other query is recorded, shows the spinner, hides the placeholder
            // and runs searchAirports in the ViewModel's scope. For example, submitting "nice"
            // twice in a row while results are listed starts only one search.
            override fun onQueryTextSubmit(query: String): Boolean {
                with (viewModel) {
                    if (TextUtils.isEmpty(query)) {
                        viewModel.currentQuery = ""
                        val emptyList = ArrayList<Airport>()
                        searchResults.clear()
                        searchResults.addAll(emptyList)
                    } else {
                        if (TextUtils.equals(viewModel.currentQuery, query) && viewModel.searchResults.isNotEmpty()) {
                            viewModel.isLoading.set(true)
                            viewModel.nearbyMessage.set(viewModel.getString(R.string.airport_search_nearby))
                        } else {
                            viewModel.currentQuery = query
                            viewModel.setSearching(true)
                            viewModel.setPlaceholderVisible(false)

                            viewModel.viewModelScope.launch {
                                searchAirports(viewModel, query)
                            }
                        }
                    }
                }
                n70.e(this@RalbeLiaActivity)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Returning false leaves typing to SearchView, so searches run only on submit.
                return false
            }
        })
        activityBinding!!.nearbyButton.setOnClickListener(PickerClickListener(1, this))

        // Expands the search view so the query field is open when the screen appears.
        activityBinding!!.searchView.setIconified(false)

        // A nearby search starts right away only on a departure launch where fine location is
        // already granted, or where the API level is below 23 and no runtime check applies. Every
        // other path hides the spinner, shows the placeholder and waits for input.
        val extras = intent.extras
        if (extras != null) {
            val isDeparture = extras.getBoolean("isDeparture")

            if (isDeparture) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val permissionCheck = PermissionCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        viewModel.useCurrentLocation = false
                        viewModel.setSearching(false)
                        viewModel.setPlaceholderVisible(true)
                    } else {
                        viewModel.useCurrentLocation = true
                        viewModel.viewModelScope.launch {
                            viewModel.searchNearbyAirports(true)
                        }
                    }
                } else {
                    viewModel.useCurrentLocation = true
                    viewModel.viewModelScope.launch {
                        viewModel.searchNearbyAirports(true)
                    }
                }
            } else {
                viewModel.useCurrentLocation = false
                viewModel.setSearching(false)
                viewModel.setPlaceholderVisible(true)
            }
        } else {
            viewModel.useCurrentLocation = false
            viewModel.setSearching(false)
            viewModel.setPlaceholderVisible(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back key and sets no result of its own.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The airport goes back as a JSON string made by JsonSerializer, so the caller must parse it
     * in the same format.
     */
    override fun onAirportSelected(airport: Airport) {
        j90.o(this, "RalbeLiaActivity", "Selected " + airport.code)
        val intent = Intent()

        intent.putExtra("airport", JsonSerializer().serialize(airport))
        setResult(RESULT_OK, intent)
        finish()
    }

}
