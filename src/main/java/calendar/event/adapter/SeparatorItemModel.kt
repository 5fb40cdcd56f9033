package calendar.event.adapter

import androidx.databinding.ObservableField

/**
 * Wraps the title in an observable field for data binding, set once.
 */
class SeparatorItemModel(title: String) {
    val title : ObservableField<String> = ObservableField(title)
}
