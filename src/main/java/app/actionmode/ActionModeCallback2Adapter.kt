/*
 * Adapts an ActionMode.Callback2 to a shared ActionModeMenuCallbacks object. Each framework
 * callback is forwarded to it, and onGetContentRect copies that object's current contentRect into
 * the rect the framework supplies.
 */
package app.actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

class ActionModeCallback2Adapter(
    private val callbacks: ActionModeMenuCallbacks,
) : ActionMode.Callback2() {
    override fun onActionItemClicked(
        mode: ActionMode?,
        item: MenuItem?,
    ): Boolean = callbacks.handleItemClick(mode, item)

    override fun onCreateActionMode(
        mode: ActionMode?,
        menu: Menu?,
    ): Boolean {
        callbacks.populateMenu(mode, menu)
        // Always returning true lets the action mode start even when no menu items were added.
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        callbacks.onDestroyCallback?.invoke()
    }

    override fun onGetContentRect(
        mode: ActionMode?,
        view: View?,
        rect: Rect?,
    ) {
        val bounds = callbacks.contentRect
        // Each edge is truncated toward zero by toInt, so a left of 12.9 becomes 12. A null rect
        // is left untouched.
        rect?.set(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
    }

    override fun onPrepareActionMode(
        mode: ActionMode?,
        menu: Menu?,
    ): Boolean = callbacks.prepareMenu(mode, menu)
}
