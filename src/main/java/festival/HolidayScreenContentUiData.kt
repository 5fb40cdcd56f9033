/*
 * Holds what the holiday screen content renders: a list of maps from string keys to fest day lists
 * with matching scroll positions, the current page, region and month filter options with their
 * selections, reminder day counts and a text color resource.
 */
package festival

import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import app.dialog.DialogText

data class HolidayScreenContentUiData(
  val locale: Locale,
  val festivalsHashMapList: List<LinkedHashMap<String, ArrayList<FestDayItem>>>,
  val scrollToPositionList: List<Int>,
  val currentPage: Int,
  val regionFilterList: List<DialogText>?,
  val selectedRegionFilterList: List<DialogText>,
  val monthFilterList: List<DialogText>?,
  val selectedMonthFilterList: List<DialogText>,
  val reminderInterestedInXDaysIntList: List<Int>?,
  val reminderSettingsTextColorRes: Int,
)
