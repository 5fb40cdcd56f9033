/*
 * A view holder that binds each DiscoverImage to its layout by wrapping the image, its position
 * and the listener in a DiscoverImageItem.
 */
package app.discover

import android.content.Context
import app.databinding.ItemBaseBinding
import app.ui.base.BindableViewHolder
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverImage

class DiscoverImageAdapter(
    val router: ItemBaseBinding,
    context: Context,
    var listener: DiscoverImageItem.DiscoverImageListener?
) :
    BindableViewHolder<DiscoverImage>(router.root) {
    override fun bind(position: Int, item: DiscoverImage) {
        val itemViewModel = DiscoverImageItem(item, position, listener)
        router.setViewModel(itemViewModel)
        // Applies the bindings at once, before the row is drawn.
        router.executePendingBindings()
    }

    companion object
}
