/*
 * Holds the copy, paste, cut and select-all actions for an action mode and turns them into menu
 * items, one item per non-null callback. populateMenu adds the items when the mode is created.
 * prepareMenu adds or removes items so they match the callbacks as they are now. handleItemClick
 * runs the matching callback and finishes the mode. Callers number the items 1 to 4, while the
 * menu ids and orders are those numbers minus one.
 */
package app.actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import geometry.ContentRect

class ActionModeMenuCallbacks(
    val onDestroyCallback: (() -> Unit)?,
) {
    /**
     * The Callback2 adapter reads this on each content-rect query. It stays ContentRect.Empty
     * until a caller assigns it.
     */
    var contentRect: ContentRect = ContentRect.Empty
    var copyCallback: (() -> Unit)? = null
    var pasteCallback: (() -> Unit)? = null
    var cutCallback: (() -> Unit)? = null
    var selectAllCallback: (() -> Unit)? = null

    fun handleItemClick(
        mode: ActionMode?,
        item: MenuItem?,
    ): Boolean {
        // Menu item ids are the option number minus one: copy, paste, cut, select all.
        when (item!!.itemId) {
            0 -> copyCallback?.invoke()
            1 -> pasteCallback?.invoke()
            2 -> cutCallback?.invoke()
            3 -> selectAllCallback?.invoke()
            else -> return false
        }
        // Only ids 0 to 3 reach here. For example, id 0 runs copyCallback if it is set, then
        // closes the mode and returns true. Any other id returns false and leaves the mode open.
        mode?.finish()
        return true
    }

    fun populateMenu(
        mode: ActionMode?,
        menu: Menu?,
    ) {
        // Both arguments must be non-null, or requireNotNull throws IllegalArgumentException.
        requireNotNull(menu)
        requireNotNull(mode)
        if (copyCallback != null) {
            addMenuItem(menu, 1)
        }
        if (pasteCallback != null) {
            addMenuItem(menu, 2)
        }
        if (cutCallback != null) {
            addMenuItem(menu, 3)
        }
        if (selectAllCallback != null) {
            addMenuItem(menu, 4)
        }
    }

    fun prepareMenu(
        mode: ActionMode?,
        menu: Menu?,
    ): Boolean {
        if (mode != null && menu != null) {
            updateMenuItem(menu, 1, copyCallback)
            updateMenuItem(menu, 2, pasteCallback)
            updateMenuItem(menu, 3, cutCallback)
            updateMenuItem(menu, 4, selectAllCallback)
            return true
        } else {
            return false
        }
    }

    companion object {
        fun addMenuItem(
            menu: Menu,
            item: Int,
        ) {
            // Item 1 becomes id and order 0 with the copy title, up to item 4, which becomes id 3
            // with the select-all title. Any other number throws.
            val idx = item - 1
            val titleResId: Int
            when (idx) {
                0 -> titleResId = android.R.string.copy
                1 -> titleResId = android.R.string.paste
                2 -> titleResId = android.R.string.cut
                3 -> titleResId = android.R.string.selectAll
                else -> throw NoWhenBranchMatchedException()
            }

            menu.add(0, idx, idx, titleResId).setShowAsAction(1)
        }

        fun updateMenuItem(
            menu: Menu,
            item: Int,
            callback: Function0<Unit>?,
        ) {
            // The lookup uses the same minus-one id as addMenuItem, so item 2 checks id 1. A set
            // callback whose item already exists, or a null callback with no item, leaves the menu
            // unchanged.
            if (callback != null && menu.findItem(item - 1) == null) {
                addMenuItem(menu, item)
                return
            }

            if (callback == null && menu.findItem(item - 1) != null) {
                menu.removeItem(item - 1)
            }
        }
    }
}
