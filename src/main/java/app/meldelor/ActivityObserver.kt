package app.meldelor

import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverImage
import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorActivity

/**
 * Replaces the view model's image list with each list it receives.
 */
class ActivityObserver(
    private val activity: MeldeLorActivity
) : (List<DiscoverImage>) -> Unit {

    override fun invoke(list: List<DiscoverImage>) {
        // Clearing and then adding keeps the same list instance, so holders of it see the new
        // items. Nothing happens while the view model or its list is null.
        activity.detailsViewModel?.selectedImage?.clear()
        activity.detailsViewModel?.selectedImage?.addAll(
            list
        )
    }
}
