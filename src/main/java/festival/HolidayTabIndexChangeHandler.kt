/*
 * Records a tab index change for the current page, but only when that page is in the page list: it
 * clears the pending category scroll, then sets the page's selected index.
 */
package festival

import com.velrobex.yunocalendar.revamp.ui.holiday.HolidayViewModel
import kotlinx.coroutines.flow.update

class HolidayTabIndexChangeHandler(
  private val viewModel: HolidayViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val currentPage = viewModel.currentPage.value
        val selectedIndex: Int? = index
        if (viewModel.pageList.value.isNotEmpty() &&
            viewModel.pageList.value.indexOf(currentPage) != -1
        ) {
            viewModel.scrollToCategory.update { null }

            // Both branches store the index itself: 0 takes the else branch and writes 0, while
            // any other value, such as 3, writes 3.
            if (selectedIndex != 0) {
                viewModel.selectedIndexByPage[currentPage]?.update { selectedIndex }
            } else {
                viewModel.selectedIndexByPage[currentPage]?.update { 0 }
            }
        }
    }
}
