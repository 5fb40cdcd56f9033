/*
 * Holds one event card binding. On each bind it builds a fresh EventItemModel from the row's
 * event, position and shared listener, then applies the binding at once.
 */
package calendar.event.adapter

import android.content.Context
import app.databinding.CardTextBinding
import app.ui.base.BindableViewHolder
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent

class EventViewHolder(
         val binding: CardTextBinding,
         var context: Context,
         var listener: EventItemModel.EventClickListener,
         languageCode: String) : BindableViewHolder<AdapterItem?>(binding.root) {

    override fun bind(position: Int, item: AdapterItem?) {
        // Only AdapterItem.Event rows reach this holder; any other item makes the cast throw.
        val event : NcCalendarEvent = (item as AdapterItem.Event).ncCalendarEvent
        binding.viewModel = EventItemModel(event,position,listener,context)
        binding.executePendingBindings()
    }

    companion object
}
