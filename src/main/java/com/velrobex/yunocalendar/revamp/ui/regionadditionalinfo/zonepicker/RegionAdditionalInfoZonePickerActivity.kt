/*
 * Shows the zone names of one region, taken from a region-info record passed in the launching
 * intent, as a list with a back arrow and a banner ad. onCreate parses the JSON extra and the
 * region index, and closes with an error toast when either is missing. It then titles the toolbar
 * and copies the zone names into the view model's zoneNames. The view model's loading flag records
 * that this copy was done, so a recreated screen reuses the list instead of rebuilding it.
 */
package com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker

import adapters.ZonePickerAdapter
import config.AdConfig
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseView
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import databinding.RegionAdditionalInfoZonePickerBinding
import zonepicker.ZonePickerListener
import app.ads2.AdsManager
import androidx.fragment.app.FragmentActivity

class RegionAdditionalInfoZonePickerActivity : Hilt_RegionAdditionalInfoZonePickerActivity<RegionAdditionalInfoZonePickerBinding, RegionAdditionalInfoZonePickerViewModel>(), BaseView {

    private lateinit var regionBinding: RegionAdditionalInfoZonePickerBinding
    private lateinit var layoutManager:LinearLayoutManager
    var regionAdditionalInfo:RegionAdditionalInfo? = null
    private var adapter: ZonePickerAdapter = ZonePickerAdapter(ArrayList())
    private val viewModel: RegionAdditionalInfoZonePickerViewModel by viewModels()
    /**
     * -1 means no region was chosen, and onCreate closes the screen when it is still -1.
     */
    var selectedRegionIndex = -1

    // The base's ads manager under the name this screen uses; a missing container shows no banner.
    private val adsHelper: AdsManager<*, *> get() = getAdManager()
    private fun AdsManager<*, *>.loadBannerAd(activity: FragmentActivity, container: FrameLayout?, adUnitId: String, forceShow: Boolean) {
        if (container != null) loadBanner(activity, container, adUnitId, forceShow)
    }

    override fun getLayoutId(): Int = R.layout.activity_region_additional_info_zone_picker

    override fun getScreenName(): String = "RegionAdditionalInfoZonePickerActivity"

    override fun createViewModel(): RegionAdditionalInfoZonePickerViewModel = viewModel

    override fun initViews() {

    }

    override fun setupObservers() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        regionBinding = viewDataBinding!!
        viewModel.view = this

        setSupportActionBar(regionBinding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true) //Set Ability to go back
        layoutManager = LinearLayoutManager(this)
        regionBinding.recyclerLayout.layoutManager = layoutManager
        adapter.listener = ZonePickerListener(this)
        regionBinding.recyclerLayout.adapter = adapter

        // Extras are read only when present; a failed parse is printed and leaves
        // regionAdditionalInfo null, which the check below turns into the error toast.
        intent.extras?.let {bundle:Bundle ->
            val json = bundle.getString("additional_info_data")
            try{
                regionAdditionalInfo = RegionAdditionalInfo.fromJson(json)
            }catch (e:Exception){
                e.printStackTrace()
            }
            // Bundle.getInt returns 0 for a missing key, so -1 survives only when there are no
            // extras or the extra itself is -1.
            selectedRegionIndex = bundle.getInt("selected_region_index")
        }
        if(regionAdditionalInfo == null || selectedRegionIndex == -1){
            Toast.makeText(this.currentActivity,R.string.error_occurred,Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // selectedRegionIndex must be a valid position in regions, since only -1 is turned away
        // above. With three regions and index 1 the title is regions[1].name; with a single region
        // it is the record's own name.
        if(regionAdditionalInfo!!.regions.size > 1){
            //There are more than 1 region, update title according to the selected region
            supportActionBar!!.setTitle(
                    regionAdditionalInfo!!.regions[selectedRegionIndex].name)

        }else{
            supportActionBar!!.setTitle(
                    regionAdditionalInfo!!.name)
        }

        // Fill the list with the zone names of the selected region
        if(!viewModel.isLoading.get()){
            // The view model starts with loading false, so the first onCreate fills zoneNames.
            // viewModels() keeps the same view model across recreation, where loading is already
            // true and the list is left as it is.
            val zonesList = ArrayList<String>()
            regionAdditionalInfo!!.regions[selectedRegionIndex].zones.forEach {
                zonesList.add(it.name)
            }
            viewModel.zoneNames.clear()
            viewModel.zoneNames.addAll(zonesList)
            // Setting loading true and interactive false is what marks the list as filled for the
            // check above.
            viewModel.setLoading(true)
            viewModel.setInteractive(false)
        }
        logScreen(this,"Region Additional Info Region Picker Screen")
        // AdConfig.helper must be set before this screen opens, because it is dereferenced with
        // !!. A layout without frame_layout_adview loads no banner.
        adsHelper.loadBannerAd(this,findViewById<FrameLayout>(R.id.frame_layout_adview), AdConfig.helper!!.adRegionAdditionalInfoZonePickerActivity(this),false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the system back button.
                onBackPressed()
                return true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item)
            }
        }
    }

    companion object
}
