/*
 * Handles clicks in the zone list. A tap opens a photo pager over every zone of the activity's
 * selected region, with captions, a close page and landscape allowed. The pager starts at the
 * tapped position.
 */
package zonepicker

import com.velrobex.yunocalendar.model.GalleryItem
import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerActivity
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerActivity
import adapters.StringItemsAdapter as ZoneListAdapter

class ZonePickerListener (
        private val activity: RegionAdditionalInfoZonePickerActivity
) : ZoneListAdapter.Listener{

    /**
     * Footer clicks are ignored.
     */
    override fun onFooterClicked() {
    }

    /**
     * position is used directly as the pager index, so the list rows must be in the same order as
     * the region's zones. regionAdditionalInfo!! throws if it is still null.
     */
    override fun onItemClicked(position: Int, text: String) {
        val zones = activity.regionAdditionalInfo!!.regions[activity.selectedRegionIndex].zones
        val imageUrls = ArrayList<GalleryItem>()

        // Builds one GalleryItem per zone from its name and image URL, keeping the zone order.
        for (zone in zones){
            imageUrls.add(
                    GalleryItem(zone.name, zone.imageUrl )
            )
        }

        PhotoViewPagerActivity.start(
                context = activity,
                items = imageUrls,
                vpShownIndex = position,
                hasClosePage = true,
                allowLandscape = true,
                hasCaptions = true
        )
    }
}
