package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrobex.francecalendar.R

/**
 * A list of plain text rows (the region and zone pickers); the data binding fills [items] and a
 * tap reports the row's position and text to [listener].
 */
open class StringItemsAdapter(@JvmField val items: ArrayList<String>) : RecyclerView.Adapter<StringItemsAdapter.Holder>() {

    interface Listener {
        fun onItemClicked(position: Int, text: String)

        fun onFooterClicked()
    }

    var listener: Listener? = null

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_string, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val text = items[position]
        holder.textView.text = text
        holder.textView.setOnClickListener { listener?.onItemClicked(holder.bindingAdapterPosition, text) }
    }

    override fun getItemCount(): Int = items.size
}

typealias RegionPickerAdapter = StringItemsAdapter

typealias ZonePickerAdapter = StringItemsAdapter
