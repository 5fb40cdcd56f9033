/*
 * Callbacks the discovery details view model makes on its screen: showing and dismissing progress,
 * then one action per part of a discovery (calendar entry, phone dialer, images, YouTube video,
 * photo gallery, web page, map), plus recording a location click with its coordinates.
 */
package discovery

import com.velrobex.yunocalendar.model.GalleryItem
import com.velrobex.yunocalendar.revamp.data.remote.model.Discovery

/** What the discovery details view model asks of its screen (MeldeLorActivity). */
interface MeldeLorView {
    fun showProgress()
    fun dismissProgressDialog()
    fun addEventToCalendar(discovery: Discovery)
    fun dialPhoneNumber(phoneNumber: String)
    fun openExhibitionImage(url: String)
    fun openFullScreenImage(imageUrl: String)
    fun openYoutubePlayer(videoId: String)
    fun openPhotoViewer(openingPosition: Int, galleryItems: ArrayList<GalleryItem>)
    fun openWebUrl(url: String)
    fun trackLocationClick(lat: Float, lng: Float, locationName: String)
    fun openLocationMap(locationActualName: String, lat: Float, lng: Float, locationName: String)
}
