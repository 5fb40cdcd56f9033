package footer

import android.content.Context
import app.databinding.IconTextItemBindingBase
import app.discovery.DiscoveryItemViewModel.DiscoveryItemListener
import app.ui.base.BindableViewHolder
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import items.IconTextItemViewModel

/**
 * The discovery list's footer row: the vendor link ("List your event or deal"); a click reaches
 * [listener]'s onFooterClick.
 */
class FooterBinder(
    private val binding: IconTextItemBindingBase,
    private val context: Context,
    private val listener: DiscoveryItemListener?
) : BindableViewHolder<DiscoverySimplified>(binding.root) {

    override fun bind(adapterPosition: Int, data: DiscoverySimplified?) {
        binding.setViewModel(IconTextItemViewModel(context.getString(R.string.discover_vendor_text), listener))
        binding.executePendingBindings()
    }
}
