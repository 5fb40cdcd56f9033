package com.velrobex.yunocalendar.revamp.ui.main

/**
 * Equality covers both fields, so changing selectedIndex alone gives an unequal instance.
 */
data class ObdaTiaPageScrollableTabRowUiData(
    val pageList: List<Pair<String, Int>>,
    val selectedIndex: Int
)

/** The tab row of the years tab: the year pages and the selected one. */
typealias ObdaTiaTabRowUiData = ObdaTiaPageScrollableTabRowUiData
