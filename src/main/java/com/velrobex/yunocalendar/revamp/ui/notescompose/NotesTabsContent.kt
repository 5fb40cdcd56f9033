/*
 * Draws a Material 3 tab for each page of a loaded tab row.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.l3_2
import theme.primaryColor

class NotesTabsContent(
    val state: NotesListState,
    val onTabSelected: (Int) -> Unit,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // The state must be Success here, because any other state makes this cast throw.
            val success = state as NotesListState.Success
            success.data.pageList.forEachIndexed { index, page ->
                val selectedColor = primaryColor
                // Unselected tabs use the primary color with an alpha read from l3_2.
                val unselectedColor = primaryColor.copy(alpha = l3_2.c(p1, 0))
                // A click reports the page's second value, not its position, and the remembered
                // lambda is rebuilt only when the callback or the page changes.
                Tab(
                    selected = success.data.selectedIndex == index,
                    onClick = remember(onTabSelected, page) { { onTabSelected(page.second) } },
                    text = { Text(page.first) },
                    selectedContentColor = selectedColor,
                    unselectedContentColor = unselectedColor
                )
            }
        }
    }
}
