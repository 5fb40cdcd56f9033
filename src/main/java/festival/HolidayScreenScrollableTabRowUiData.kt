/*
 * Holds the tab row's pages as string and int pairs and the selected tab index.
 */
package festival

data class HolidayScreenScrollableTabRowUiData(
  val pageList: List<Pair<String, Int>>,
  val selectedIndex: Int,
)
