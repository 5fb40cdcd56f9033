package notes.compose

/**
 * Because this is a data class, two instances with equal fields compare equal.
 */
data class NotesScreenScrollableTabRowUiData(
    val pageList: List<Pair<String, Int>>,
    val selectedIndex: Int,
    val isSearchMode: Boolean
)
