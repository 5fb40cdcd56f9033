/*
 * Turns an active year and its tab triples into tab-row UI state: LoadingState for an empty list,
 * otherwise SuccessState with a tab index and (label, year) pairs.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import account.NTuple2

class YearActionPageTabRowMapper {
    suspend operator fun invoke(input: NTuple2<Int, List<Triple<String, Int, Boolean>>>): ComposeAutoState<ObdaTiaTabRowUiData> {
        val activeYear = input.t1
        val yearTabs = input.t2

        val state: ComposeAutoState<ObdaTiaTabRowUiData> = if (yearTabs.isNotEmpty()) {
            // With tab years 5 and 6 and active year 7 nothing matches, so tabIndex is 1, the last
            // tab.
            ComposeAutoState.SuccessState(
                uiState = ObdaTiaTabRowUiData(
                    // Select the tab of the active year, or the last tab if it is not listed
                    tabIndex = yearTabs.firstOrNull { it.second == activeYear }?.let { yearTabs.indexOf(it) } ?: (yearTabs.size - 1),
                    yearTabs = yearTabs.map { Pair(it.first, it.second) }
                )
            ) as ComposeAutoState<ObdaTiaTabRowUiData>
        } else {
            ComposeAutoState.LoadingState as ComposeAutoState<ObdaTiaTabRowUiData>
        }

        return state
    }
}
