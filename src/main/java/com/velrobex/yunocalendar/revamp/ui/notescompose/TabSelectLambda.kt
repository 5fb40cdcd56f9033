/*
 * Each invocation reports the tab's second component, its Int, to onTabSelected; the label is
 * ignored.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

class TabSelectLambda(
    final val onTabSelected: (Int) -> Unit,
    final val tab: Pair<String, Int>
) : Function0<Unit> {
    override fun invoke() {
        onTabSelected(tab.component2())
    }

}
