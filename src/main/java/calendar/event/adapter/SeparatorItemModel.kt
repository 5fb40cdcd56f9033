/*
 * Wraps a separator title in an observable field for data binding.
 */
package calendar.event.adapter

import androidx.databinding.ObservableField

class SeparatorItemModel(title: String) {
    @JvmField
    val title : ObservableField<String> = ObservableField(title)
}
