/*
 * Handles a region pick by index. It looks up the region list entry, finds the region in AdConfig
 * whose regionKey matches the entry's id, and, only while the current page is in the page list,
 * clears the pending category scroll and stores that region for the page.
 */
package festival

import com.velrobex.yunocalendar.revamp.ui.holiday.HolidayViewModel
import config.AdConfig
import kotlinx.coroutines.flow.update

class HolidayRegionSelectHandler(
  private val viewModel: HolidayViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.regionList.value[index]?.also { listRegion ->
            val selectedRegion = AdConfig.getRegions().find { it.regionKey == listRegion.id }
            selectedRegion?.also { region ->
                val currentPage = viewModel.currentPage.value
                if (viewModel.pageList.value.isNotEmpty() &&
                  viewModel.pageList.value.indexOf(currentPage) != -1
                ) {
                    viewModel.scrollToCategory.update { null }
                    // Nothing is stored if the page has no entry in selectedRegionByPage.
                    viewModel.selectedRegionByPage[currentPage]?.update { region }
                }
            }
        }
    }
}
