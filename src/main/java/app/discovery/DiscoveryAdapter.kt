/*
 * Feeds a RecyclerView from a list of DiscoverySimplified in which entries with id -1 act as
 * section headers, optionally followed by one footer row at index size. The same data also answers
 * a StickyHeaderDecoration: which position is a header, which header a position belongs to, and
 * what text that header shows. The view type selects the holder: a DiscoveryItemBinder for
 * headers, a FooterBinder for the footer, and a DiscoveryItemHandler for ordinary items.
 */
package app.discovery

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.j90
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import app.ui.base.BindableViewHolder
import app.databinding.ItemDetailBaseBinding
import bindings.SingleTextBinding
import bindings.ItemDiscoverySimplifiedFooterBinding
import ui.decor.StickyHeaderDecoration
import app.discovery.DiscoveryItemViewModel.DiscoveryItemListener
import discovery.DiscoveryItemBinder
import footer.FooterBinder
import java.util.ArrayList

class DiscoveryAdapter(var discoveries: ArrayList<DiscoverySimplified>?, var languageCode :
String,
                       private val showFooter: Boolean)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        StickyHeaderDecoration.SolarTermListener {

    /**
     * While null, clicks are dropped.
     */
    var listener : DiscoveryItemListener? = null

    companion object {
        private const val VIEWTYPE_ITEM = 2
        private const val VIEWTYPE_HEADER = 1
        private const val VIEWTYPE_FOOTER = 3
    }

    /**
     * Reads listener at click time, so item holders see a listener that is set after they were
     * created.
     */
    private var itemListener = object : DiscoveryItemListener {
        override fun onItemClick(i: Int, item: DiscoverySimplified) {
            listener?.onItemClick(i, item)
        }

        override fun onHeaderClick() {
            listener?.onHeaderClick()
        }

        override fun onFooterClick() {
            listener?.onFooterClick()
        }
    }

    /**
     * Throws when discoveries is null or i is out of range, so the footer index must not reach
     * here.
     */
    override fun isHeader(i: Int): Boolean = discoveries!![i].id == -1

    /**
     * Walks backward to the nearest header. With headers at 0 and 4, i=6 checks 6, 5 and 4 and
     * returns 4. If no header lies at or before i, it returns 0 even though 0 is not a header.
     */
    override fun getHeaderPosition(i: Int): Int {
        var k = i

        while (!isHeader(k)) {
            if (--k < 0) {
                return 0
            }
        }

        return k
    }

    override fun getHeaderLayoutId(): Int =
            R.layout.item_discovery_simplified_header

    override fun bindHeader(header: View, i: Int) {
        // Shows the category name localized with languageCode.
        header.findViewById<TextView>(R.id.text_view_subcategory_name)!!.text =
                j90.i(discoveries!![i].category, languageCode)
    }

    /**
     * A null list counts as empty, and the footer adds one row at index size.
     */
    override fun getItemCount(): Int =
            if (showFooter) {
                (discoveries?.size ?: 0) + 1
            } else {
                (discoveries?.size ?: 0)
            }


    /**
     * The footer test comes first, because index size is past the end of the list.
     */
    override fun getItemViewType(position: Int): Int = if (showFooter && (position == discoveries!!.size)) {
        VIEWTYPE_FOOTER
    } else {
        if (isHeader(position)) {
            VIEWTYPE_HEADER
        } else {
            VIEWTYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer holder is bound with a null item.
        if(showFooter && (position == discoveries!!.size)) {
            (holder as BindableViewHolder<DiscoverySimplified>).bind(position, null)
        } else {
            val item = discoveries!![position]
            // An unchecked cast: a holder that is not a BindableViewHolder throws
            // ClassCastException.
            val bindableViewHolder = holder as BindableViewHolder<DiscoverySimplified>
            bindableViewHolder.bind(position, item)
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            // Uses the same layout that getHeaderLayoutId reports to the decoration.
            VIEWTYPE_HEADER -> DiscoveryItemBinder(
                    DataBindingUtil.inflate<SingleTextBinding>(
                            LayoutInflater.from(parent.context),
                        R.layout.item_discovery_simplified_header,
                        parent,
                            false), languageCode)
            // Receives listener's value at creation time rather than itemListener, so it does not
            // see later changes.
            VIEWTYPE_FOOTER -> FooterBinder(
                    DataBindingUtil.inflate<ItemDiscoverySimplifiedFooterBinding>(
                            LayoutInflater.from(parent.context),
                        R.layout.item_discovery_simplified_footer,
                        parent,
                            false),
                    parent.context,
                            listener)
            else -> DiscoveryItemHandler(
                    DataBindingUtil.inflate<ItemDetailBaseBinding>(
                            LayoutInflater.from(parent.context),
                        R.layout.item_discovery_simplified,
                        parent,
                            false),
                    languageCode, itemListener)
        }
}
