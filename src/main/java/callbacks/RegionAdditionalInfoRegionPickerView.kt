package callbacks

import app.ui.base.BaseView
import com.velrobex.yunocalendar.model.GalleryItem
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo

/**
 * The region picker screen as its view model drives it: the title, relaunching the picker at a
 * region, and opening the zone images.
 */
interface RegionAdditionalInfoRegionPickerView : BaseView {
    fun setToolbarTitle(toolbarTitle: String)

    fun openPhotoViewer(galleryList: ArrayList<GalleryItem>, startIndex: Int)

    fun openRegionPicker(regionAdditionalInfo: RegionAdditionalInfo)

    fun openRegionPickerAt(index: Int, regionAdditionalInfo: RegionAdditionalInfo)
}
