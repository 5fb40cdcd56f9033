package com.velrobex.yunocalendar.revamp.ui.holiday

import androidx.compose.runtime.Composable
import app.dialog.DialogText
import celldetails.FestDayCard
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import festival.HolidayScreenContentUiData
import festival.HolidayScreenScrollableTabRowUiData

// The names HolidayScreenKt reads, over the fields of the festival ui data that HolidayViewModel fills.

/** Each year tab as (year, label). */
val HolidayScreenScrollableTabRowUiData.years: List<Pair<Int, String>> get() = pageList.map { it.second to it.first }

/** The month groups of each year page. */
val HolidayScreenContentUiData.groupedItemsPerPage: List<LinkedHashMap<String, ArrayList<FestDayItem>>> get() = festivalsHashMapList

/** The month filter label of each page. */
val HolidayScreenContentUiData.monthLabels: List<DialogText> get() = selectedMonthFilterList

/** The list position each page opens at. */
val HolidayScreenContentUiData.initialIndexes: List<Int> get() = scrollToPositionList

/** The chosen "days before" indexes; null while holiday reminders are off. */
val HolidayScreenContentUiData.reminderDays: List<Int>? get() = reminderInterestedInXDaysIntList

/** The colour of the reminder settings summary. */
val HolidayScreenContentUiData.reminderSetting: Int get() = reminderSettingsTextColorRes

/** The text, or an empty string without one. */
@Composable
fun DialogText?.orEmpty(): String = this?.resolveCompose().orEmpty()

/** One holiday card of a month group. */
@Composable
fun HolidayItemsContent(festDayItem: FestDayItem, onItemClick: (FestDayItem) -> Unit, onItemImageClick: (FestDayItem) -> Unit) =
    FestDayCard(festDayItem, onItemClick, onItemImageClick)

/** A sticky month header. */
@Composable
fun StickyHeaderText(title: DialogText, textColor: androidx.compose.ui.graphics.Color, backgroundColor: androidx.compose.ui.graphics.Color) =
    app.ui.banner.StickyHeaderText(text = title, color = textColor, backgroundColor = backgroundColor)
