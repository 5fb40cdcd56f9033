package notes.compose

/**
 * Because this is a data class, two instances with equal fields compare equal.
 */
data class NotesScreenScrollableTabRowUiData(
    val pageList: List<Pair<String, Int>>,
    val selectedIndex: Int,
    val isSearchMode: Boolean
) {
    /** The tab labels, in tab order. */
    val years: List<String>
        get() = pageList.map { it.first }
}

/** The notes view model's name for the tab row data. */
typealias ScrollableTabRowUiData = NotesScreenScrollableTabRowUiData

