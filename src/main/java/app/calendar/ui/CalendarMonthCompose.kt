/*
 * Composables that lay out a month of calendar cells and its title. CalendarMonthCompose chooses
 * between a layout with a week-number column and a plain cell list, passing its flags on under
 * different parameter names. CalendarMonthSection picks a title from the account settings and the
 * DataResult status. CalendarMonthDataSection unpacks a CalendarMonthTitleUiData into that
 * section.
 */
package app.calendar.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import calendar.cell.DrawCellList
import calendar.cell.DrawWeekNumberColumn
import calendar.cell.CalendarMonthTitle
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import app.util2.Logger2
import app.calendar.datamanager.DataResult
import app.calendar.datamanager.DataResult.Status as ResponseStatus

/**
 * Flags reach the drawing calls under other names. For example, isHighlighted becomes showBorder
 * and isCompactMode becomes showFestival, so follow the mapping below rather than the names.
 */
@Composable
fun CalendarMonthCompose(
  showWeekNumbers: Boolean,
  calendarCellItemList: List<CalendarCellItem>,
  onClick: (CalendarCellItem, Int) -> Unit,
  firstDayOfWeek: Int,
  weekdayLabels: List<String> = emptyList(),
  selectedDayIndex: Int?,
  isHighlighted: Boolean,
  isWeekendHighlighted: Boolean,
  isCompactMode: Boolean,
  showLunarDate: Boolean,
  showEventMarker: Boolean,
  showHolidayMarker: Boolean,
  languageCode: String,
  countryFlavor: String,
  targetAudienceFlavor: String,
  showNoteIndicator: Boolean,
  showCellBorder: Boolean,
  isTodayFilled: Boolean,
  onLaunched: () -> Unit = {},
) {
  // The key is the constant true, so onLaunched runs once when this enters composition, not on
  // recomposition or when arguments change.
  LaunchedEffect(true) {
    Logger2.log("CalendarMonthCompose LaunchedEffect")
    onLaunched()
  }
  // Only this branch receives firstDayOfWeek and weekdayLabels. Both branches pass isSelected as
  // false.
  if (showWeekNumbers) {
    DrawWeekNumberColumn(
      isSelected = false,
      calendarCellItemList = calendarCellItemList,
      onClick = onClick,
      weeks = firstDayOfWeek,
      weekNumbers = weekdayLabels,
      badge = selectedDayIndex,
      showBorder = isHighlighted,
      showWeekNumber = isWeekendHighlighted,
      showFestival = isCompactMode,
      showMoon = showLunarDate,
      showHijri = showEventMarker,
      showTamil = showHolidayMarker,
      languageCode = languageCode,
      countryFlavor = countryFlavor,
      targetAudienceFlavor = targetAudienceFlavor,
      isHorizontal = showNoteIndicator,
      showDate = showCellBorder,
      showMarker = isTodayFilled,
    )
  } else {
    DrawCellList(
      isSelected = false,
      calendarCellItemList = calendarCellItemList,
      onClick = onClick,
      badge = selectedDayIndex,
      showBorder = isHighlighted,
      showWeekNumber = isWeekendHighlighted,
      showFestival = isCompactMode,
      showMoon = showLunarDate,
      showHijri = showEventMarker,
      showTamil = showHolidayMarker,
      languageCode = languageCode,
      countryFlavor = countryFlavor,
      targetAudienceFlavor = targetAudienceFlavor,
      isHorizontal = showNoteIndicator,
      showDate = showCellBorder,
      showMarker = isTodayFilled,
    )
  }
}

@Composable
fun CalendarMonthSection(
  settings: AccountSettings?,
  region: Region?,
  calMonthDataResult: DataResult<CalMonth>,
  languageCode: String,
  onClick: (CalMonth) -> Unit,
) {
  // Without settings, the default title is drawn and the data result is never read, even if it
  // holds data.
  if (settings == null) {
    CalendarMonthTitle()
    return
  }
  when (calMonthDataResult.status) {
    ResponseStatus.SUCCESS -> {
      // SUCCESS must carry data; a null value here throws NullPointerException.
      val calMonth = calMonthDataResult.data!!
      // Region, category and every use flag are fixed constants. Only titleSuffix and the
      // per-calendar label flags come from the arguments.
      CalendarMonthTitle(
        titleSuffix = region?.regionKey,
        calMonth = calMonth,
        locale = languageCode,
        region = "france",
        category = "general",
        showSuffix = false,
        useJawa = false,
        jawaBold = settings.enableCalendarJawaDateLabel,
        useChinese = false,
        chineseFlag = settings.enableCalendarChineseDateLabel,
        useHijri = false,
        hijriFlag = settings.enableCalendarHijriDateLabel,
        useHindi = false,
        hindiFlag = settings.enableHindiDateLabel,
        useTamil = false,
        tamilFlag = settings.enableTamilDateLabel,
        onMonthTitleClick = {
          onClick(calMonth)
        },
      )
    }
    // ERROR and LOADING draw the same default title, so the two cannot be told apart on screen.
    ResponseStatus.ERROR -> {
      CalendarMonthTitle()
    }
    ResponseStatus.LOADING -> {
      CalendarMonthTitle()
    }
    else -> {
    }
  }
}

/**
 * Lets callers pass one CalendarMonthTitleUiData instead of four separate arguments.
 */
@Composable
fun CalendarMonthDataSection(
  data: CalendarMonthTitleUiData,
  onClick: (CalMonth) -> Unit
) {
  CalendarMonthSection(
    settings = data.accountSettings,
    region = data.region,
    calMonthDataResult = data.calMonthDataResult,
    languageCode = data.languageCode,
    onClick = onClick
  )
}
