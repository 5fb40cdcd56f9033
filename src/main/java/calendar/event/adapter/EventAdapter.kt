/*
 * Feeds a RecyclerView a mixed list of events and separators. It picks a view type per row from
 * the AdapterItem subtype and creates the matching holder. Event holders receive itemListener,
 * which forwards each click to the replaceable clickListener, so the outside listener can be set
 * or swapped after holders already exist. languageCode is read only when a holder is created, so
 * it has to be set before rows are first laid out to reach them.
 */
package calendar.event.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardTextBinding
import app.databinding.ItemNcCalendarEventSeparatorBinding
import app.ui.base.BindableViewHolder
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import header.HeaderViewHolders

class EventAdapter(val items: ArrayList<AdapterItem> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var clickListener: EventItemModel.EventClickListener? = null
    var languageCode: String = "en"
    /**
     * Fixed forwarder given to holders; it reads clickListener on every click, so clicks are
     * dropped while clickListener is null.
     */
    var itemListener : EventItemModel.EventClickListener = object : EventItemModel.EventClickListener {
        override fun onEventClick(item: NcCalendarEvent, position: Int) {
            clickListener?.onEventClick(item, position)
        }

        override fun onHeaderClick() {
            clickListener?.onHeaderClick()
        }

    }
    /**
     * Copied from itemListener once, at construction; assigning itemListener later does not update
     * it.
     */
    var helper = itemListener

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed AdapterItem, so no else branch is needed here.
        return when (items[position]) {
            is AdapterItem.Event -> EVENT_ITEM
            is AdapterItem.Separator -> SEPARATOR_ITEM
        }
    }

    /**
     * Holders take the raw AdapterItem, and each one casts it to the subtype it expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         (holder as BindableViewHolder<Any>).bind(position, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                EVENT_ITEM -> {
                    EventViewHolder(
                            CardTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            parent.context,
                            itemListener,
                            languageCode)
                }
                SEPARATOR_ITEM -> {
                    SeparatorViewHolder(
                            ItemNcCalendarEventSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    )
                }
                else -> {
                    HeaderViewHolders.create(parent,helper)
                }
            }
    }

    companion object {
        const val EVENT_ITEM = 0
        const val SEPARATOR_ITEM = 1
    }
}
