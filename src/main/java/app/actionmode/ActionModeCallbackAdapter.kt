/*
 * Forwards menu creation, preparation, clicks and destruction of a plain ActionMode.Callback to a
 * shared ActionModeMenuCallbacks. Unlike the Callback2 adapter, it reports no content rectangle.
 */
package app.actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class ActionModeCallbackAdapter(
    private val callbacks: ActionModeMenuCallbacks,
) : ActionMode.Callback {
    override fun onActionItemClicked(
        mode: ActionMode?,
        item: MenuItem?,
    ): Boolean = callbacks.handleItemClick(mode, item)

    override fun onCreateActionMode(
        mode: ActionMode?,
        menu: Menu?,
    ): Boolean {
        callbacks.populateMenu(mode, menu)
        // Always true, so the mode starts even with an empty menu.
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        callbacks.onDestroyCallback?.invoke()
    }

    override fun onPrepareActionMode(
        mode: ActionMode?,
        menu: Menu?,
    ): Boolean = callbacks.prepareMenu(mode, menu)
}
