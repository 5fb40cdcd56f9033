/*
 * Shows a picker screen for one RegionAdditionalInfo, which arrives as JSON in the launching
 * Intent along with an optional region index, and passes both to the view model. The view model
 * sets the title and fills the list. The activity also implements the view callbacks the view
 * model calls back into: setting the toolbar title, opening the photo viewer, and relaunching
 * itself at a region index. The view model's view is assigned before initialRegionPickerVariables
 * runs, because that call dereferences it. The companion start methods write the same extra keys
 * that onCreate reads.
 */
package com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker

import adapters.RegionPickerAdapter
import config.AdConfig
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.RegionAdditionalInfoRegionPickerView
import callbacks.RegionPickerAdapterListener
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.model.GalleryItem
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerActivity
import com.velrobex.yunolibrary.ui.base.BaseActivity
import databinding.RegionAdditionalInfoRegionPickerBinding

class RegionAdditionalInfoRegionPickerActivity : Hilt_RegionAdditionalInfoRegionPickerActivity<RegionAdditionalInfoRegionPickerBinding, RegionAdditionalInfoRegionPickerViewModel>(), RegionAdditionalInfoRegionPickerView {

    /**
     * Filled from viewDataBinding in onCreate and dereferenced with !! from then on, so it must
     * not be used before that.
     */
    private var regionBinding: RegionAdditionalInfoRegionPickerBinding? = null

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Parsed from the additional_info_data extra. It stays null when the extra is absent or fails
     * to parse, and the screen then closes.
     */
    private var additionalInfo: RegionAdditionalInfo? = null

    private var adapter: RegionPickerAdapter = RegionPickerAdapter(arrayListOf())

    private val pickerViewModel: RegionAdditionalInfoRegionPickerViewModel by viewModels()

    /**
     * -1 means no region is chosen, so the list shows regions rather than zones. start() never
     * sets the index extra, so its screens keep -1.
     */
    private var selectedRegionIndex: Int = -1

    override fun getViewModel(): RegionAdditionalInfoRegionPickerViewModel {
        return pickerViewModel
    }

    override fun setToolbarTitle(toolbarTitle: String) {
        supportActionBar!!.title = toolbarTitle
    }

    /**
     * Opens the photo viewer at startIndex, then calls finishIfAlive so this picker is not left
     * underneath the viewer.
     */
    override fun openPhotoViewer(galleryList: ArrayList<GalleryItem>, startIndex: Int) {
        PhotoViewPagerActivity.start(this@RegionAdditionalInfoRegionPickerActivity, galleryList, startIndex, true, true, true)
        finishIfAlive()
    }

    /**
     * Replaces this screen with a new instance at region index 0. The view model uses this when
     * there is a single region and no index, so the user lands directly on that region's zones.
     */
    override fun openRegionPicker(regionAdditionalInfo: RegionAdditionalInfo) {
        Companion.startWithRegionIndex(this, 0, regionAdditionalInfo)
        finishIfAlive()
    }

    /**
     * Unlike openRegionPicker, this keeps the current screen open, so back returns from the zone
     * list to the region list.
     */
    override fun openRegionPickerAt(index: Int, regionAdditionalInfo: RegionAdditionalInfo) {
        Companion.startWithRegionIndex(this, index, regionAdditionalInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later access goes through regionBinding!!, so the cast result must be non-null
        // here.
        regionBinding = viewDataBinding as RegionAdditionalInfoRegionPickerBinding?

        pickerViewModel.view = this

        setSupportActionBar(regionBinding!!.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        layoutManager = LinearLayoutManager(this)
        regionBinding!!.recyclerView.layoutManager = layoutManager
        // The adapter starts with an empty list and is attached before any data is loaded.
        adapter.listener = RegionPickerAdapterListener(this)
        regionBinding!!.recyclerView.adapter = adapter

        val bundle = intent.extras
        if (bundle != null) {
            val additionalInfoData = bundle.getString("additional_info_data")
            // A parse failure is only logged; the null check below then ends the screen.
            try {
                additionalInfo = RegionAdditionalInfo.fromJson(additionalInfoData)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Falls back to -1, region-list mode, when the index extra was not supplied.
            selectedRegionIndex = bundle.getInt("selected_region_index", -1)
        }
        // With no data there is nothing to list, so an error toast is shown and the activity
        // finishes before the view model or the ads are touched.
        if (additionalInfo == null) {
            Toast.makeText(currentActivity, R.string.error_occurred, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // The view was assigned earlier in onCreate; this call uses it to set the title or to
        // relaunch the picker.
        pickerViewModel.initialRegionPickerVariables(additionalInfo!!, selectedRegionIndex)

        BaseActivity.logScreen(this,"Region Additional Info Region Picker Screen")
        // Requires a frame_layout_adview in the inflated layout; the !! throws if it is missing.
        val adViewLayout = findViewById<FrameLayout>(R.id.frame_layout_adview)!!
        val bannerAdUnitId = AdConfig.helper!!.getBannerAdUnitId(this)
        getAdManager().showBannerAd(this, adViewLayout, bannerAdUnitId, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Makes the toolbar's up arrow behave exactly like back.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_region_additional_info_region_picker
    }

    override fun getScreenName(): String {
        return "RegionAdditionalInfoRegionPickerActivity"
    }

    override fun initViews() {

    }

    override fun createViewModel(): RegionAdditionalInfoRegionPickerViewModel = pickerViewModel

    override fun setupObservers() {
    }

    companion object {

        fun start(activity: Activity, regionAdditionalInfo: RegionAdditionalInfo) {
            val intent = Intent(activity, RegionAdditionalInfoRegionPickerActivity::class.java)
            intent.putExtra("additional_info_data", regionAdditionalInfo.toJson())
            activity.startActivity(intent)
        }

        /**
         * Adds the region index, so the new screen lists that region's zones; for example, index 2
         * shows the names in regions[2].zones.
         */
        fun startWithRegionIndex(activity: Activity, regionIndex: Int, regionAdditionalInfo: RegionAdditionalInfo) {
            val intent = Intent(activity, RegionAdditionalInfoRegionPickerActivity::class.java)
            intent.putExtra("selected_region_index", regionIndex)
            intent.putExtra("additional_info_data", regionAdditionalInfo.toJson())
            activity.startActivity(intent)
        }
    }
}
