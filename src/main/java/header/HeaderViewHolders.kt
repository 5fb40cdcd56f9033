package header

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindableViewHolder

/**
 * The header row that list adapters fall back to for a view type they have no row for: an empty
 * full-width row that reports clicks to the adapter's header listener.
 */
object HeaderViewHolders {

    @JvmStatic
    fun create(parent: ViewGroup, listener: ItemListenerHolder.HeaderClickListener?): BindableViewHolder<Any?> {
        val view = View(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setOnClickListener { listener?.onHeaderClick() }
        return object : BindableViewHolder<Any?>(view) {
            override fun bind(adapterPosition: Int, data: Any?) {}
        }
    }
}
