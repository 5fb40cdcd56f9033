/*
 * Binds a separator row by wrapping its title in a new SeparatorItemModel.
 */
package calendar.event.adapter

import app.databinding.ItemNcCalendarEventSeparatorBinding
import app.ui.base.BindableViewHolder

class SeparatorViewHolder(
        val binding: ItemNcCalendarEventSeparatorBinding) : BindableViewHolder<AdapterItem>(binding.root) {
    override fun bind(position: Int, item: AdapterItem) {
        val separatorTitle : String = (item as AdapterItem.Separator).title
        binding.viewModel = SeparatorItemModel(separatorTitle)
        // Applies the new title right away, not on the next frame.
        binding.executePendingBindings()
    }

    companion object
}
