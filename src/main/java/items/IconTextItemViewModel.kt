package items

import androidx.databinding.ObservableField
import app.discovery.DiscoveryItemViewModel.DiscoveryItemListener

/** One icon text row (the discovery list's footer): its text, and who hears its click. */
class IconTextItemViewModel(text: String, @JvmField val listener: DiscoveryItemListener?) {
    @JvmField
    val text = ObservableField(text)
}
