/*
 * Declares the seven click callbacks of the discovery details layout; all but the favourite click
 * pass plain values, such as Float coordinates and a location name, instead of a Discovery.
 */
package app.meldelor

import com.velrobex.yunocalendar.revamp.data.remote.model.Discovery

/** The discovery details layout's clicks, which MeldeLorBindingImpl hands to the screen. */
interface MeldeLorCallbacks {
    fun onBannerImageClick(imageUrl: String)
    fun onFavouriteClick(discovery: Discovery)
    fun onMapClick(latitude: Float, longitude: Float, locationName: String)
    fun onDirectionsClick(name: String, latitude: Float, longitude: Float, locationName: String)
    fun onPhoneNumberClick(phoneNumber: String)
    fun onPhoneTextClick(phoneNumber: String)
    fun onVendorImageClick(imageUrl: String)
}
