package app.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBaseBinding
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverImage
import imagelist.DiscoverImageViewHolder

/**
 * The discovery details screen's horizontal strip of images and videos (item_discovery_image
 * rows). The screen submits lists; the layout's binding may also refill [items] and call [h].
 */
class DiscoverAdapter(@JvmField val items: ArrayList<DiscoverImage>) : RecyclerView.Adapter<DiscoverImageAdapter>() {

    var listener: DiscoverImageViewHolder.DiscoverImageListener? = null

    /** Shows [list] in place of the current items; an empty strip is reported to the listener. */
    fun submitList(list: List<DiscoverImage>?) {
        items.clear()
        if (list != null) items.addAll(list)
        h()
        if (items.isEmpty()) listener?.onImagesEmpty()
    }

    /** Redraws every row. */
    fun h() = notifyDataSetChanged()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverImageAdapter =
        DiscoverImageAdapter(
            DataBindingUtil.inflate<ItemBaseBinding>(LayoutInflater.from(parent.context), R.layout.item_discovery_image, parent, false)!!,
            parent.context,
            listener
        )

    override fun onBindViewHolder(holder: DiscoverImageAdapter, position: Int) {
        holder.listener = listener
        holder.bind(position, items[position])
    }
}
