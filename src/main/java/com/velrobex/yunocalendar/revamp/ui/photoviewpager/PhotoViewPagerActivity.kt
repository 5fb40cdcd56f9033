/*
 * Shows a swipeable photo gallery whose items arrive as a serialised string in the launching
 * intent. The companion start methods write that string and the display flags as extras, and
 * onCreate reads them back to build the pager, its indicator, the ad views and the optional region
 * menu; missing extras end the screen with an error. The activity is the view model's view and
 * implements ResultCallback, so tapping the region menu runs loadRegionAdditionalData and
 * onRegionAdditionalInfoSelected opens the region picker. Events are received only between onStart
 * and onStop, the span the EventBus registration covers. When an interstitial is ready, the back
 * and up actions show it instead of leaving.
 */
package com.velrobex.yunocalendar.revamp.ui.photoviewpager

import config.AdConfig
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import app.photoviewpager.ResultCallback
import com.google.android.gms.internal.ads.j90
import com.joanzapata.iconify.IconDrawable
import com.joanzapata.iconify.fonts.MaterialCommunityIcons
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.eventbus.FinishActivityEvent
import com.velrobex.yunocalendar.eventbus.ShowZoomImageAnimation
import com.velrobex.yunocalendar.model.GalleryItem
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.RegionAdditionalInfoRegionPickerActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityPhotoViewPagerBinding
import decor.DecorAnimator
import kotlinx.coroutines.launch
import app.ui.base.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import photopager.PhotoPagerAdapter
import photopager.displayText
import app.photoviewpager.loadRegionAdditionalData
import app.ads2.AdsManager
import android.app.Activity
import java.util.ArrayList

@AndroidEntryPoint
class PhotoViewPagerActivity : BasePhotoPagerActivity<ActivityPhotoViewPagerBinding, PhotoViewPagerViewModel>(), ResultCallback {

    override fun getScreenName(): String =
        "PhotoViewPagerAct"
    override fun getLayoutId(): Int =
        R.layout.activity_photo_view_pager
    @get:JvmName("getPhotoViewPagerViewModel")
    val viewModel: PhotoViewPagerViewModel by viewModels()
    override fun createViewModel(): PhotoViewPagerViewModel = viewModel
    private var showRegionPickerMenu = false
    /**
     * Index of the shown page, seeded from the intent extra and overwritten on every page
     * selection.
     */
    private var selectedIndex = 0
    private var showAds = true
    private var showZoomImage = true
    /**
     * Kept after onCreate only to count items for the indicator decision.
     */
    private var galleryItems: ArrayList<GalleryItem>? = null
    private var zoomImageView: ImageView? = null
    private var adapter: PhotoPagerAdapter? = null

    // The screen's ad manager; an ad counts as loaded when the manager would show an interstitial.
    @get:JvmName("getScreenAdManager")
    private val adManager: AdsManager<*, *> get() = getAdManager()
    private val AdsManager<*, *>.isAdLoaded: Boolean get() = shouldShowInterstitialAd()
    private fun AdsManager<*, *>.showAdIfLoaded(activity: Activity) =
        showInterstitial(activity, getString(R.string.viewpager_interstitial_ad_unit_id), false)

    override fun setupObservers() {}
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            selectedIndex = position
            // The adapter is assigned in onCreate before this listener is added, so it is set
            // whenever a page is selected.
            j90.o(this@PhotoViewPagerActivity, "PhotoViewPager", "Selected Page " + adapter!!.items[position].displayText)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }


    override fun onRegionAdditionalInfoSelected(regionAdditionalInfo: RegionAdditionalInfo) {
        RegionAdditionalInfoRegionPickerActivity.Companion.start(this, regionAdditionalInfo)
    }

    override fun onBackPressed() {
        // When an interstitial is ready, this press shows it and the activity stays open; only a
        // press with no ad ready goes back.
        if (adManager.isAdLoaded) {
            adManager.showAdIfLoaded(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cast to the concrete binding type to reach the toolbar, pager, indicator and zoom image.
        val binding = binding as ActivityPhotoViewPagerBinding
        // Set before any menu action can run, so the view model's region lookup can reach this
        // activity as its ResultCallback.
        viewModel.view = this
        setSupportActionBar(binding.toolbar)
        // A single space keeps the toolbar title area blank.
        supportActionBar!!.title = " "
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        zoomImageView = binding.zoomImage

        val bundle = intent.extras
        if (bundle != null) {
            // With an extra missing, the page index is 0, the region menu is off and zoom and ads
            // are on.
            selectedIndex = bundle.getInt("selectedItemIndex", 0)
            showRegionPickerMenu = bundle.getBoolean("SHOW_REGION_ADDITIONAL_INFO_PICKER_MENU", false)
            showZoomImage = bundle.getBoolean("SHOW_ZOOM_IMAGE", true)
            showAds = bundle.getBoolean("SHOW_ADS", true)
            val json = bundle.getString("galleryItems")
            // TextUtils.isEmpty is true for both a null and a zero-length string, so either case
            // takes the error branch.
            if (!TextUtils.isEmpty(json)) {
                val items = GalleryItem.deserialiseList(json)
                galleryItems = items
                adapter = PhotoPagerAdapter(items)
                adapter!!.zoomEnabled = showZoomImage
                binding.viewPager.adapter = adapter
                binding.viewPager.addOnPageChangeListener(pageChangeListener)
                // The current item is set after the adapter is attached; for example, index 2 with
                // five items opens on the third photo.
                binding.viewPager.currentItem = selectedIndex
                // Bound after the pager has its adapter and starting page, so the indicator sees
                // the real page count.
                binding.circleIndicator.setViewPager(binding.viewPager)
                // A single item, as startWithItem sends, gives size 1 and hides the indicator.
                if (galleryItems?.size!! > 1) {
                    viewModel.indicatorVisible.set(true)
                } else {
                    viewModel.indicatorVisible.set(false)
                }
                if (showAds) {
                    val adView = findViewById<View>(R.id.frame_layout_adview) as FrameLayout
                    // the ad configuration has to be set up before ad units are requested
                    AdConfig.helper!!
                    adManager.loadBanner(this, adView, getString(R.string.viewpager_banner_ad_unit_id), false)
                    AdConfig.helper!!
                    showAd(getString(R.string.viewpager_interstitial_ad_unit_id))
                } else {
                    // With ads off, the ad container is removed from the layout rather than left
                    // empty.
                    findViewById<View>(R.id.frame_layout_adview)!!.visibility = View.GONE
                }
            } else {
                // Extras present but no gallery data: show the error and close.
                showErrorMessage(R.string.error_occurred)
                finish()
            }
        } else {
            showErrorMessage(R.string.error_occurred)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (showRegionPickerMenu) {
            // item id 1 opens the region picker
            menu.add(Menu.NONE, 1, 0, R.string.action_settings)
                .setIcon(IconDrawable(currentActivity, MaterialCommunityIcons.mdi_map_marker).actionBarSize().colorRes(android.R.color.white))
            // Shown always so the map icon sits in the toolbar instead of the overflow menu.
            menu.findItem(1).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    @Subscribe
    fun onEvent(showZoomImageAnimation: ShowZoomImageAnimation?) {
        // Animates the zoom image view captured in onCreate; it runs only while the activity is
        // registered.
        DecorAnimator.animate(zoomImageView)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Extras are read only in onCreate, so the activity finishes and relaunches itself to
        // apply the new intent's gallery and flags.
        finish()
        startActivity(intent)
    }

    override fun initViews() {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up button goes through the same interstitial check as the back key.
            onBackPressed()
        } else if (item.itemId == 1) {
            val model = viewModel
            // Runs in the view model's scope; any selected region comes back through
            // onRegionAdditionalInfoSelected.
            model.viewModelScope.launch { model.loadRegionAdditionalData() }
        } else {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // The guard avoids a second register call, which EventBus rejects for an already
        // registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    @Subscribe
    fun onEvent(finishActivityEvent: FinishActivityEvent) {
        // Matches the screen name case-insensitively, and the isFinishing check stops finish from
        // being called twice.
        if (finishActivityEvent.activityName.equals("PhotoViewPagerActivity", ignoreCase = true)) {
            if (isFinishing) {
                return
            }
            finish()
        }
    }

    companion object {
        /** Opens the gallery at [selectedItemIndex] (the details screens' name for startWithGallery). */
        fun start(context: Context, galleryItems: ArrayList<GalleryItem>?, selectedItemIndex: Int, showZoomImage: Boolean, showAds: Boolean, showRegionPickerMenu: Boolean) =
            startWithGallery(context, galleryItems, selectedItemIndex, showZoomImage, showAds, showRegionPickerMenu)

        /**
         * ZonePickerListener's names for [start]: items = galleryItems, vpShownIndex =
         * selectedItemIndex, hasClosePage = showZoomImage, allowLandscape = showAds, hasCaptions =
         * showRegionPickerMenu (all three on, as the region picker opens it).
         */
        fun start(context: Context, items: List<GalleryItem>?, vpShownIndex: Int, hasClosePage: Boolean, allowLandscape: Boolean, hasCaptions: Boolean) =
            startWithGallery(context, items?.let { ArrayList(it) }, vpShownIndex, hasClosePage, allowLandscape, hasCaptions)

        /**
         * Wraps one item into a list shown at index 0 with zoom and ads on and no region menu.
         */
        fun startWithItem(context: Context, galleryItem: GalleryItem) {
            val galleryItems = arrayListOf<GalleryItem>().apply {
                add(galleryItem)
            }
            startWithGallery(context, galleryItems, 0, showZoomImage = true, showAds = true, showRegionPickerMenu = false)
        }

        fun startWithGallery(
            context: Context,
            galleryItems: ArrayList<GalleryItem>?,
            selectedItemIndex: Int,
            showZoomImage: Boolean,
            showAds: Boolean,
            showRegionPickerMenu: Boolean
        ) {
            // These keys must match the ones read in onCreate; the list goes across as a string
            // from GalleryItem.serialiseList.
            val intent = Intent(context, PhotoViewPagerActivity::class.java).apply {
                putExtra("selectedItemIndex", selectedItemIndex)
                putExtra("galleryItems", GalleryItem.serialiseList(galleryItems))
                putExtra("SHOW_ZOOM_IMAGE", showZoomImage)
                putExtra("SHOW_ADS", showAds)
                putExtra("SHOW_REGION_ADDITIONAL_INFO_PICKER_MENU", showRegionPickerMenu)
            }
            context.startActivity(intent)
        }
    }

}
