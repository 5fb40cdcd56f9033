/*
 * The activity shows one discovery in detail. It reads a simplified entry as JSON from the launch
 * intent and loads that entry's banner while holding back the shared-element enter transition. On
 * each resume it asks the view model for the full record, unless a load is already running. The
 * view model calls back through the MeldeLorView methods implemented here to open the calendar,
 * dialer, map, browser, video and photo screens. Image lists flow from the view model's
 * discoverImages LiveData into a horizontal adapter. An app bar listener, added in onCreate and
 * removed in onDestroy, shows the title and up button only when the bar is nearly collapsed.
 */
package com.velrobex.yunocalendar.revamp.ui.meldelor

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.internal.ads.j90
import com.google.android.material.appbar.AppBarLayout
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.model.GalleryItem
import com.velrobex.yunocalendar.revamp.data.remote.model.Discovery
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.ui.exhibition.FullScreenExhibitionImageActivity
import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerActivity
import com.velrobex.yunocalendar.revamp.ui.youtubeplayer.YoutubePlayerActivity
import com.velrobex.yunocalendar.widget.ReadMoreLinkClickTextView
import com.velrobex.yunolibrary.ui.base.BaseActivity
import app.databinding.MeldeLorBinding
import app.meldelor.fetchMeldeLor
import discovery.MeldeLorView
import imagelist.DiscoverImageAdapter
import imagelist.DiscoverImageViewHolder
import imageloader.ImageLoader
import json.JsonSerializer
import kotlinx.coroutines.launch
import location.LocationTracker
import maps.MapIntents
import app.ui.base.BaseViewModel
import toast.ToastUtils
import java.util.ArrayList

/**
 * Implements MeldeLorView because onCreate registers this activity as the view model's view, so
 * the view model's click callbacks end in the methods below.
 */
class MeldeLorActivity : Hilt_MeldeLorActivity<MeldeLorBinding, MeldeLorViewModel>(), MeldeLorView {
    /**
     * Decoded in onCreate from the intent extra and left null when the extra is missing or empty.
     * onResume and the app bar listener dereference it with !!, so both depend on onCreate having
     * set it.
     */
    var discoverySimplified: DiscoverySimplified? = null
    private var detailsBinding: MeldeLorBinding? = null

    /**
     * Created by the viewModels delegate; createViewModel hands this same instance to the base
     * class, so both sides share one view model.
     */
    val detailsViewModel: MeldeLorViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_discovery_details
    }

    override fun initViews() {
    }

    override fun setupObservers() {}

    private fun showToast(messageId: Int) = ToastUtils.showToast(messageId, this)

    override fun getScreenName(): String = "MeldeLorActivity"

    /**
     * Builds an ACTION_INSERT intent for an all-day event that spans the discovery's start and end
     * dates, so the user's calendar app can save it. If no app handles the insert, the error is
     * shown and a toast reports the missing calendar app.
     */
    override fun addEventToCalendar(discovery: Discovery) {
        try {
            val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.ALL_DAY, true)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, discovery.startDate)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, discovery.endDate)
                .putExtra(CalendarContract.Events.TITLE, discovery.title)
                .putExtra(CalendarContract.Events.DESCRIPTION, discovery.description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, discovery.location?.name)
            startActivity(intent)
            // Reached only when startActivity returned without throwing.
            j90.o(this@MeldeLorActivity, "Discovery Details Screen", "Started Intent to Save Event")
        } catch (e: ActivityNotFoundException) {
            showError(e)
            ToastUtils.showToast(R.string.calendar_app_missing, currentActivity)
        }
    }

    /**
     * ACTION_DIAL only pre-fills the dialer with the tel: URI and places no call. A missing dialer
     * app shows an alert, and any other exception shows a generic toast.
     */
    override fun dialPhoneNumber(phoneNumber: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phoneNumber")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showAlert(
                getString(R.string.error_title),
                "Phone App not found.",
                null,
            )
        } catch (e: Exception) {
            showToast(R.string.error_occurred)
        }
    }

    override fun createViewModel(): MeldeLorViewModel {
        return detailsViewModel
    }

    /**
     * Sets the title only when the collapse state changes. totalScrollRange is read on the first
     * callback, with -1 meaning not yet read. The bar counts as collapsed when range plus offset
     * is at most 10 px: a range of 400 and an offset of -395 gives 5, so the title and up button
     * appear. The expanded branch resets the title only if it was shown, while the collapsed
     * branch repeats on every callback.
     */
    private val appBarOffsetListener =
        object : AppBarLayout.OnOffsetChangedListener {
            private var titleShown = false
            private var totalScrollRange = -1

            override fun onOffsetChanged(
                appBarLayout: AppBarLayout,
                verticalOffset: Int,
            ) {
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.totalScrollRange
                }
                if (totalScrollRange + verticalOffset <= 10) {
                    detailsBinding!!.collapsingToolbar.title = discoverySimplified!!.title
                    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                    titleShown = true
                } else if (titleShown) {
                    detailsBinding!!.collapsingToolbar.title = " "
                    supportActionBar!!.setDisplayHomeAsUpEnabled(false)
                    titleShown = false
                }
            }
        }

    /**
     * Every resume asks for the full discovery again, skipping only while isLoading is true.
     * Returning from another screen therefore reloads the data.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = detailsViewModel
        val simplified = discoverySimplified!!
        if (!viewModel.isLoading.get()) {
            viewModel.viewModelScope.launch {
                // Loads the full discovery behind the simplified entry
                viewModel.fetchMeldeLor(simplified)
            }
        }
    }

    /**
     * Removes the listener added in onCreate before the base teardown runs.
     */
    override fun onDestroy() {
        detailsBinding?.appBar?.removeOnOffsetChangedListener(appBarOffsetListener)
        super.onDestroy()
    }

    /**
     * Starts empty; the discoverImages observer in onCreate replaces its list through submitList.
     */
    private val adapter = DiscoverImageAdapter(arrayListOf())

    private val adapterCallbacks =
        object : DiscoverImageViewHolder.DiscoverImageListener {
            override fun onVideoClick(
                position: Int,
                youtubeVideoId: String,
            ) {
                detailsViewModel.view?.openYoutubePlayer(youtubeVideoId)
            }

            // Builds the gallery from image URLs only, skipping entries without one, and opens the
            // photo viewer at the adjusted position.
            override fun onImageClick(
                position: Int,
                item: String,
            ) {
                detailsViewModel.apply {
                    val galleryItems = arrayListOf<GalleryItem>()
                    var clickedPosition = position
                    discoverImages.value?.let { discoveryImageList ->
                        discoveryImageList.forEach { item ->
                            if (!item.imageUrl.isNullOrEmpty()) {
                                galleryItems.add(GalleryItem("", item.imageUrl))
                            }
                        }
                        // Gallery indices skip videos, so when the first entry is a video each tap
                        // position is shifted down by one. With a video at 0, tapping position 2
                        // opens gallery index 1.
                        if (!discoveryImageList[0]?.youtubeVideoId.isNullOrEmpty()) {
                            clickedPosition -= 1
                        }
                    }
                    view?.openPhotoViewer(clickedPosition, galleryItems)
                }
            }

            override fun onImagesEmpty() {
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Later steps dereference detailsBinding with !!, so this cast must give the inflated
        // MeldeLorBinding.
        detailsBinding = binding as MeldeLorBinding?
        detailsViewModel.view = this@MeldeLorActivity
        // A missing bundle or an empty extra calls finishIfAlive. The setup after this if/else
        // still runs in every case.
        val bundle = intent.extras
        if (bundle != null) {
            // Defaulting to an empty string sends a missing key down the same finish path as an
            // empty value.
            val discoverySimplifiedJson = bundle.getString(DISCOVERY_SIMPLIFIED, "")
            if (!TextUtils.isEmpty(discoverySimplifiedJson)) {
                discoverySimplified =
                    JsonSerializer().fromJson(DiscoverySimplified::class.java, discoverySimplifiedJson)
                // Hold the shared element transition until the banner image has loaded
                ActivityCompat.postponeEnterTransition(this@MeldeLorActivity)
                ImageLoader.with(this@MeldeLorActivity)
                    .load(discoverySimplified!!.bannerImageUrl)
                    .listener(
                        object : RequestListener<Drawable> {
                            // Resumes the held transition even when loading fails, so the screen
                            // does not wait forever. Returning false lets Glide go on to show the
                            // error or placeholder as usual.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                supportStartPostponedEnterTransition()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // Resumes the transition once the banner is ready. Returning false
                                // lets Glide set the drawable on the target itself.
                                supportStartPostponedEnterTransition()
                                return false
                            }
                        },
                    )
                    .placeholder(R.drawable.image_placeholder)
                    .fitCenter()
                    .into(detailsBinding!!.imageView)
            } else {
                finishIfAlive()
            }
        } else {
            finishIfAlive()
        }
        BaseActivity.logScreen(this@MeldeLorActivity, "Discovery Details Screen")
        detailsBinding!!.toolbar.title = " "
        setSupportActionBar(detailsBinding!!.toolbar)
        // Up stays hidden until appBarOffsetListener sees the bar collapse.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        detailsBinding!!.appBar.addOnOffsetChangedListener(appBarOffsetListener)

        val layoutParams = detailsBinding?.recyclerView?.layoutParams
        if (layoutParams != null) {
            // The image strip takes 15% of the screen height; a 2000 px tall display gives 300 px.
            layoutParams.height = (resources.displayMetrics.heightPixels * 0.15f).toInt()
            detailsBinding?.recyclerView?.layoutParams = layoutParams
        }
        detailsBinding?.recyclerView?.layoutManager =
            LinearLayoutManager(this@MeldeLorActivity, RecyclerView.HORIZONTAL, false)

        adapter.listener = adapterCallbacks
        detailsBinding?.recyclerView?.adapter = adapter

        // Each list the view model posts replaces the adapter's contents.
        detailsViewModel.discoverImages.observe(this@MeldeLorActivity) { imageList ->
            adapter.submitList(imageList)
        }
        // Links tapped in both the description and the ticket text go through openWebUrl.
        detailsBinding?.descriptionView?.setOnLinkClickListener(
            object : ReadMoreLinkClickTextView.OnLinkClickListener {
                override fun onLinkClicked(link: String?) {
                    link?.let {
                        openWebUrl(it)
                    }
                }
            },
        )

        detailsBinding?.ticketInfoView?.setOnLinkClickListener(
            object : ReadMoreLinkClickTextView.OnLinkClickListener {
                override fun onLinkClicked(link: String?) {
                    link?.let {
                        openWebUrl(it)
                    }
                }
            },
        )
    }

    /**
     * Passes the banner view, or null if the binding is gone, as the shared element for the
     * full-screen image.
     */
    override fun openExhibitionImage(url: String) {
        FullScreenExhibitionImageActivity.launch(
            this@MeldeLorActivity,
            detailsBinding?.imageView,
            url,
        )
    }

    /**
     * Starts the full-screen screen plainly when the rounded image view is absent. Otherwise the
     * view's transition name, or an empty string, drives the scene transition.
     */
    override fun openFullScreenImage(imageUrl: String) {
        val imageView = detailsBinding?.roundedImage
        val intent =
            Intent(
                this,
                FullScreenExhibitionImageActivity::class.java,
            )
        intent.putExtra(
            "imageUrl",
            imageUrl,
        )
        if (imageView == null) {
            startActivity(intent)
        } else {
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    imageView,
                    ViewCompat.getTransitionName(imageView) ?: "",
                )
            ContextCompat.startActivity(this, intent, options.toBundle())
        }
    }

    override fun openYoutubePlayer(videoId: String) {
        val intent =
            Intent(this@MeldeLorActivity, YoutubePlayerActivity::class.java)
                .apply {
                    putExtra("VIDEO_ID", videoId)
                }
        startActivity(intent)
    }

    /**
     * Receives the gallery and the already shifted position computed in onImageClick.
     */
    override fun openPhotoViewer(
        openingPosition: Int,
        galleryItems: ArrayList<GalleryItem>,
    ) {
        PhotoViewPagerActivity.start(
            this@MeldeLorActivity,
            galleryItems,
            openingPosition,
            false,
            false,
            false,
        )
    }

    override fun openWebUrl(url: String) {
        var webUrl = url
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            webUrl = "http://$url"
        }
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
        startActivity(browserIntent)
    }

    /**
     * Coordinates are logged as Float strings; 48.5f becomes "48.5".
     */
    override fun trackLocationClick(
        lat: Float,
        lng: Float,
        locationName: String,
    ) {
        LocationTracker.logLocationClick(
            context = currentActivity,
            lat = lat.toString(),
            lng = lng.toString(),
            locationName = locationName,
        )
    }

    override fun openLocationMap(
        locationActualName: String,
        lat: Float,
        lng: Float,
        locationName: String,
    ) {
        MapIntents.openMap(
            activity = currentActivity,
            locationActualName = locationActualName,
            lat = lat,
            lng = lng,
            locationName = locationName,
        )
    }

    /**
     * The toolbar's up button arrives as android.R.id.home and acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val DISCOVERY_SIMPLIFIED = "DISCOVERY_SIMPLIFIED"

        fun start(
            activity: Activity,
            discoverySimplified: DiscoverySimplified,
            view: View?,
        ) {
            val intent =
                Intent(
                    activity,
                    MeldeLorActivity::class.java,
                )

            // The entry travels as JSON under DISCOVERY_SIMPLIFIED, and onCreate decodes it with
            // the same serializer.
            val simpleJson = JsonSerializer().toJson(discoverySimplified)

            intent.putExtra(DISCOVERY_SIMPLIFIED, simpleJson)

            // With a source view, that view's transition name is required (!!) to build the
            // shared-element animation; without one, a plain start is used.
            if (view == null) {
                activity.startActivity(intent)
            } else {
                val options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        view,
                        ViewCompat.getTransitionName(view)!!,
                    )
                ContextCompat.startActivity(activity, intent, options.toBundle())
            }
        }
    }
}
