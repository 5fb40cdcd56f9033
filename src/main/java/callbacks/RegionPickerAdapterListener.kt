package callbacks

import adapters.StringItemsAdapter
import com.velrobex.yunocalendar.model.GalleryItem
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.RegionAdditionalInfoRegionPickerActivity

/**
 * Rows of the region picker: with no region chosen a row is a region and opens the picker at it;
 * otherwise a row is a zone and opens the zones' images at that zone.
 */
class RegionPickerAdapterListener(
    private val activity: RegionAdditionalInfoRegionPickerActivity,
) : StringItemsAdapter.Listener {

    override fun onItemClicked(position: Int, text: String) {
        val viewModel = activity.getViewModel()
        val info = viewModel.regionAdditionalInfo ?: return
        if (viewModel.selectedRegionIndex == -1) {
            activity.openRegionPickerAt(position, info)
        } else {
            val images = ArrayList<GalleryItem>()
            for (zone in info.regions[viewModel.selectedRegionIndex].zones) {
                images.add(GalleryItem(zone.name, zone.imageUrl))
            }
            activity.openPhotoViewer(images, position)
        }
    }

    override fun onFooterClicked() {
    }
}
