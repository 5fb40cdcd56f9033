/*
 * Adapts a two-argument click handler to a four-argument callback by looking up week and month
 * data at a fixed index.
 */
package app.obdatia

import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.revamp.ui.main.ScreenState

class MainActionClickAction(
        val index: Int,
        val screenState: ScreenState,
        val callback: (MainScreenActionItem, Int, Int, Int) -> Unit) : (MainScreenActionItem, Int) -> Unit {

    override fun invoke(mainScreenActionItem: MainScreenActionItem, month: Int) {
        // screenState must be ScreenState.Success, or this cast throws ClassCastException.
        with((screenState as ScreenState.Success).data) {
            callback(mainScreenActionItem, weeks[index], dates[index][month].month, month)
        }
    }
}
