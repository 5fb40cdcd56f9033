/*
 * Tab row state: the pages and the index of the selected one.
 */
package app.interactive.flow

import com.velrobex.yunocalendar.model.MainScreenActionItem

data class ScrollableTabRowUiData(
    val pageList: List<MainScreenActionItem>,
    val selectedIndex: Int,
) {
    /**
     * Alias that returns the same list as pageList.
     */
    val actionItems: List<MainScreenActionItem> get() = pageList
}
