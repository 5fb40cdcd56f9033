/*
 * Turns a swipe into loading the neighbouring tab page: it reads the current tab row state, steps
 * the selected index by one, and loads that page by its type.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import uiutil.SwipeDirection

class OnSwipeFunction(private val model: Interactive2ViewModel) : (SwipeDirection) -> Unit {
    override fun invoke(direction: SwipeDirection) {
        val uiState = model.tabRowUiState.value
        // Swipes before the tab row has loaded, or after an error, do nothing.
        if (uiState is ScrollableTabRowUiState.Success) {
            val currentUiData = uiState.data
            var nextIndex = currentUiData.selectedIndex
            // Left moves to the next index, Right to the previous.
            if (direction == SwipeDirection.Left) {
                nextIndex += 1
            } else if (direction == SwipeDirection.Right) {
                nextIndex -= 1
            }
            // getOrNull stops at the ends: from index 0 a Right swipe gives -1, so nothing loads.
            val nextItem = currentUiData.pageList.getOrNull(nextIndex)
            if (nextItem != null) {
                when (nextItem.type) {
                    1 -> {
                        // The page's month is raised by one, so a month of 4 loads month 5; swipe
                        // refresh is true.
                        model.loadCalendar(nextItem.year, nextItem.month + 1, true)
                    }

                    2 -> {
                        model.loadSolnoLix(
                            nextItem.year,
                            false,
                            true
                        )
                    }

                    // Types 2 and 3 differ only in the second flag; any other type loads nothing.
                    3 -> {
                        model.loadSolnoLix(
                            nextItem.year,
                            true,
                            true
                        )
                    }
                }
            }
        }
    }
}
