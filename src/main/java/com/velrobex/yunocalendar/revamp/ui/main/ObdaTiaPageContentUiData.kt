package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.model.MainScreenActionItem

/**
 * Data class, so instances compare equal when both lists and the page match.
 */
data class ObdaTiaPageContentUiData(
    val yearList: List<Int>,
    val itemsList: List<List<MainScreenActionItem>>,
    val currentPage: Int
) {
    /** The years of the pages, as the page-scroll handler names them. */
    val years: List<Int> get() = yearList

    /** The same pages as the month click action names them: the years, and each year's months. */
    val weeks: List<Int> get() = yearList
    val dates: List<List<MainScreenActionItem>> get() = itemsList
}
