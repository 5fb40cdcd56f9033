/*
 * Binds a list of menu items to RecyclerView rows. Each row inflates ayp_menu_item, shows the
 * item's title and runs the item's click callback when tapped.
 */
package app.popupmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.menu.MenuItem2
import com.velrobex.francecalendar.R

class MenuAdapter(context: Context, items: ArrayList<MenuItem2>) :
    RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {
    /**
     * Keeps the caller's ArrayList instance behind a read-only type, so later changes to that list
     * appear after the adapter is notified.
     */
    private val items: List<MenuItem2> = items

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // Set on every bind because holders are recycled; a tap then runs the callback of the item
        // currently shown.
        holder.itemView.setOnClickListener(items[position].onMenuItemClick)
        holder.titleView.text = items[position].title
        items[position].onMenuItemClick
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder =
        MenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ayp_menu_item, parent, false))

    inner class MenuViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        // The layout must contain R.id.text; otherwise findViewById returns null and this non-null
        // property throws.
        val titleView: TextView = itemView.findViewById(R.id.text)
    }
}
