/*
 * Holds menu items and an optional PopupWindow. dismiss closes the window only if one is set.
 */
package app.popupmenu

import android.content.Context
import android.widget.PopupWindow
import app.menu.MenuItem2

class PopupMenu(
    val context: Context
) {

    private val items = ArrayList<MenuItem2>()
    private var popupWindow: PopupWindow? = null

    fun dismiss() {
        popupWindow?.dismiss()
    }
}
