/*
 * Renders the weekday label cell of a calendar and picks one of two layouts by country.
 * drawCalendarCell sends Malaysia and Singapore to drawMultiLanguageCell, which stacks Chinese,
 * English and Malay weekday names from string resources, plus Tamil in cell detail mode. Every
 * other country goes to drawLocalizedCell, which takes the short weekday name from
 * java.text.DateFormatSymbols for the given language code. Both layouts read the weekday from
 * data.date.dayOfWeek as 1=Sunday through 7=Saturday and paint the same CellColors background.
 * Every label is colored through weekdayColor with identical inputs, so all labels in one cell
 * share a color. isToday only swaps each dimension resource for its large_dialog variant.
 */
package calendar.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.francecalendar.R
import country.CountryFlavor
import java.text.DateFormatSymbols
import java.util.Locale
import theme.CalendarShapes
import units.dpToSp
import calendar.cell.AutoSizeText as StyledText

/**
 * Draw multi-language Calendar day cell (for Southeast Asian)
 * @param data Cell data
 * @param isToday Whether to use the large dialog dimensions
 * @param selectedWeekDay Selected weekday
 * @param isSelectedDate Whether this date is the user-selected date
 * @param isCellDetailDisplayed Whether cell detail mode is active (adds the Tamil label)
 * @param country Current country
 */
@Composable
fun drawMultiLanguageCell(
    data: CalendarCellItem,
    isToday: Boolean = false,
    modifier: Modifier,
    selectedWeekDay: Int?,
    isSelectedDate: Boolean = true,
    isCellDetailDisplayed: Boolean = false,
    country: CountryFlavor = CountryFlavor.OTHERS
) {
    // Get Calendar weekday from cell item (1=Sunday, 7=Saturday)
    val calendarWeekDay = data.date.dayOfWeek

    // Background goes on before padding, so the colored cell shape also covers the padded edge.
    // Detail mode trims the horizontal padding from 2dp to 1dp to leave room for the extra Tamil
    // label. The three rows below split the height by weights 0.8, 1.5 and 1.0, out of 3.3 in
    // total. That gives the Chinese row about 24%, the English row about 45% and the Malay/Tamil
    // row about 30%.
    Column(
        modifier = modifier
            .background(CellColors.weekdayLabelBackground(calendarWeekDay, isSelectedDate), CalendarShapes.cellShape)
            .padding(horizontal = if (isCellDetailDisplayed) 1.dp else 2.dp)
    ) {
        // Chinese label
        Row(
            modifier = Modifier
                .weight(0.8f)
                .fillMaxWidth()
                .padding(top = if (isCellDetailDisplayed) 2.dp else 0.dp)
        ) {
            // Any weekday value outside 1..7 falls through to the Saturday string, so the cell
            // never shows without a label. The English, Tamil and Malay lookups follow the same
            // rule.
            val textChinese = when (calendarWeekDay) {
                1 -> stringResource(id = R.string.weekday_label_sunday_chinese)
                2 -> stringResource(id = R.string.weekday_label_monday_chinese)
                3 -> stringResource(id = R.string.weekday_label_tuesday_chinese)
                4 -> stringResource(id = R.string.weekday_label_wednesday_chinese)
                5 -> stringResource(id = R.string.weekday_label_thursday_chinese)
                6 -> stringResource(id = R.string.weekday_label_friday_chinese)
                7 -> stringResource(id = R.string.weekday_label_saturday_chinese)
                else -> stringResource(id = R.string.weekday_label_saturday_chinese)
            }
            // Get text color based on weekday
            val labelTextColor = weekdayColor(calendarWeekDay, selectedWeekDay, country)
            // In detail mode, the Chinese label uses the same with_tamil dimension as the Malay
            // and Tamil labels in the bottom row. Outside detail mode, it shares the plain
            // small-label size with the Malay label. The small labels therefore stay one size in
            // either mode.
            val smallLabelTextSize = if (isCellDetailDisplayed) {
                dimensionResource(
                    if (isToday) R.dimen.large_dialog_cell_horse_race_weekday_small_label_text_with_tamil_size
                    else R.dimen.horse_race_weekday_small_label_text_with_tamil_size
                )
            } else {
                dimensionResource(
                    if (isToday) R.dimen.large_dialog_cell_horse_race_weekday_small_label_text_size
                    else R.dimen.horse_race_weekday_small_label_text_size
                )
            }
            // fillMaxSize with center alignment centers the Chinese name horizontally across the
            // full width of its weighted row.
            Text(
                text = textChinese,
                modifier = Modifier.fillMaxSize(),
                color = labelTextColor,
                fontSize = dpToSp(smallLabelTextSize),
                textAlign = TextAlign.Center
            )
        }

        // English label
        Row(
            modifier = Modifier
                .weight(1.5f)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same 1..7 mapping as the Chinese label. This row carries the largest text, sized
            // from the horse_race_weekday_label_text_size dimension rather than the small-label
            // one.
            val textEnglish = when (calendarWeekDay) {
                1 -> stringResource(id = R.string.weekday_label_sunday_english)
                2 -> stringResource(id = R.string.weekday_label_monday_english)
                3 -> stringResource(id = R.string.weekday_label_tuesday_english)
                4 -> stringResource(id = R.string.weekday_label_wednesday_english)
                5 -> stringResource(id = R.string.weekday_label_thursday_english)
                6 -> stringResource(id = R.string.weekday_label_friday_english)
                7 -> stringResource(id = R.string.weekday_label_saturday_english)
                else -> stringResource(id = R.string.weekday_label_saturday_english)
            }
            val englishTextColor = weekdayColor(calendarWeekDay, selectedWeekDay, country)
            // The arguments go in by position: modifier, text, TextSpec, then color. Filling both
            // width and height hands StyledText the whole 1.5-weight row to fit the English name
            // into. The italic, bold serif styling applies to this label only.
            StyledText(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                textEnglish,
                TextSpec(
                    tr_2.y(6),
                    dpToSp(
                        dimensionResource(
                            if (isToday) R.dimen.large_dialog_cell_horse_race_weekday_label_text_size
                            else R.dimen.horse_race_weekday_label_text_size
                        )
                    ),
                    tr_2.w(0.5)
                ),
                englishTextColor,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Serif,
                textAlign = TextAlign.Center
            )
        }

        // Malay label, followed by the Tamil label in cell detail mode
        Row(
            modifier = Modifier
                .weight(1.0f)
                .fillMaxWidth(),
            horizontalArrangement = if (isCellDetailDisplayed) Arrangement.SpaceBetween else Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In detail mode, SpaceBetween pins Malay to the start and Tamil to the end. Malay
            // keeps only its natural width plus 1.5dp end padding, while Tamil takes the remaining
            // width through weight(1f) and right-aligns inside it. Without detail mode,
            // Arrangement.End pushes the lone Malay label to the right edge.
            if (isCellDetailDisplayed) {
                Text(
                    text = malayWeekdayLabel(calendarWeekDay),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(end = 1.5.dp),
                    color = weekdayColor(calendarWeekDay, selectedWeekDay, country),
                    fontSize = dpToSp(
                        dimensionResource(
                            if (isToday) R.dimen.large_dialog_cell_horse_race_weekday_small_label_text_with_tamil_size
                            else R.dimen.horse_race_weekday_small_label_text_with_tamil_size
                        )
                    ),
                    textAlign = TextAlign.Start
                )

                val textTamil = when (calendarWeekDay) {
                    1 -> stringResource(id = R.string.weekday_label_sunday_tamil)
                    2 -> stringResource(id = R.string.weekday_label_monday_tamil)
                    3 -> stringResource(id = R.string.weekday_label_tuesday_tamil)
                    4 -> stringResource(id = R.string.weekday_label_wednesday_tamil)
                    5 -> stringResource(id = R.string.weekday_label_thursday_tamil)
                    6 -> stringResource(id = R.string.weekday_label_friday_tamil)
                    7 -> stringResource(id = R.string.weekday_label_saturday_tamil)
                    else -> stringResource(id = R.string.weekday_label_saturday_tamil)
                }
                val tamilTextColor = weekdayColor(calendarWeekDay, selectedWeekDay, country)
                // The Tamil label uses the same with_tamil size as the Malay label beside it. It
                // shares the row's full height and is end-aligned so it lines up with the cell's
                // right edge.
                StyledText(
                    Modifier
                        .weight(1.0f)
                        .fillMaxHeight(),
                    textTamil,
                    TextSpec(
                        tr_2.y(6),
                        dpToSp(
                            dimensionResource(
                                if (isToday) R.dimen.large_dialog_cell_horse_race_weekday_small_label_text_with_tamil_size
                                else R.dimen.horse_race_weekday_small_label_text_with_tamil_size
                            )
                        ),
                        tr_2.w(0.5)
                    ),
                    tamilTextColor,
                    textAlign = TextAlign.End
                )
            } else {
                // This is the same Malay text as in detail mode, but at the plain small-label size
                // and without the end padding.
                Text(
                    text = malayWeekdayLabel(calendarWeekDay),
                    modifier = Modifier.wrapContentWidth(),
                    color = weekdayColor(calendarWeekDay, selectedWeekDay, country),
                    fontSize = dpToSp(
                        dimensionResource(
                            if (isToday) R.dimen.large_dialog_cell_horse_race_weekday_small_label_text_size
                            else R.dimen.horse_race_weekday_small_label_text_size
                        )
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Draw calendar cell with locale-aware weekday label
 * @param data Cell data
 * @param isToday Whether to use the large dialog dimensions
 * @param languageCode Selected weekday language (e.g., "en", "es", "fr")
 * @param selectedWeekDay Selected weekday
 * @param isSelectedDate Whether this date is the user-selected date
 * @param country Current country
 */
@Composable
fun drawLocalizedCell(
    data: CalendarCellItem,
    isToday: Boolean = false,
    modifier: Modifier,
    languageCode: String,
    selectedWeekDay: Int?,
    isSelectedDate: Boolean = true,
    country: CountryFlavor = CountryFlavor.OTHERS
) {
    // The background is keyed on the same dayOfWeek and selection flag as the multi-language
    // layout, so both layouts color a given date identically. Padding is applied after it, so the
    // background covers the padded area too.
    val backgroundModifier = modifier.background(
        CellColors.weekdayLabelBackground(data.date.dayOfWeek, isSelectedDate),
        CalendarShapes.cellShape
    )
    // The padding dimension is also chosen by isToday. A large dialog cell therefore gets both
    // larger padding and larger text.
    val cellPadding = dimensionResource(
        if (isToday) R.dimen.large_dialog_cell_calendar_cell_padding
        else R.dimen.calendar_cell_padding
    )
    Row(
        modifier = backgroundModifier.padding(cellPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Get Calendar weekday from cell item (1=Sunday, 7=Saturday)
        val dayOfWeek = data.date.dayOfWeek
        // Get actual short weekday text based on locale
        val symbols = if (languageCode.contains("zh")) {
            // Matching is plain case-sensitive substring search. "zh-tw" selects Locale.TAIWAN and
            // "zh-hk" selects zh_HK, while a code such as "zh-TW" finds neither "tw" nor "hk" and
            // falls to Locale.CHINESE.
            if (languageCode.contains("tw")) {
                DateFormatSymbols(Locale.TAIWAN)
            } else if (languageCode.contains("hk")) {
                DateFormatSymbols(Locale("zh", "HK"))
            } else {
                DateFormatSymbols(Locale.CHINESE)
            }
        } else {
            // For any non-Chinese code, the string is used directly as the Locale language. For
            // example, "fr" yields French short weekday names.
            DateFormatSymbols(Locale(languageCode))
        }
        // shortWeekdays is indexed by java.util.Calendar weekday constants, which run 1=SUNDAY to
        // 7=SATURDAY. That matches the 1..7 dayOfWeek convention, so for example 2 gives the
        // locale's short Monday. A value above 7 or below 0 would throw an index error here,
        // because this path has no fallback.
        val text: String = symbols.shortWeekdays[dayOfWeek]

        // Passing the same weekday, selected weekday and country as the multi-language layout
        // keeps the coloring rules identical across both layouts.
        val labelTextColor = weekdayColor(dayOfWeek, selectedWeekDay, country)
        StyledText(
            Modifier
                .weight(1.0f)
                .fillMaxWidth(),
            text,
            TextSpec(
                tr_2.y(7),
                dpToSp(
                    dimensionResource(
                        if (isToday) R.dimen.large_dialog_cell_weekday_label_text_size
                        else R.dimen.weekday_label_text_size
                    )
                ),
                tr_2.w(0.5)
            ),
            labelTextColor,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draw calendar cell based on country
 * @param isToday Whether to use the large dialog dimensions
 * @param data Cell data
 * @param isCellDetailDisplayed Whether cell detail mode is active
 * @param languageCode Selected weekday language
 * @param selectedWeekDay Selected weekday
 * @param isSelectedDate Whether this date is the user-selected date
 * @param country Current country
 */
@Composable
fun drawCalendarCell(
    isToday: Boolean = false,
    data: CalendarCellItem,
    modifier: Modifier,
    isCellDetailDisplayed: Boolean = false,
    languageCode: String,
    selectedWeekDay: Int?,
    isSelectedDate: Boolean = true,
    country: CountryFlavor
) {
    // Malaysia and Singapore show multi-language weekday labels
    val isSoutheastAsian = when (country) {
        // Only these two countries get the multi-language layout. Every other CountryFlavor,
        // including OTHERS, takes the locale-based path.
        CountryFlavor.MALAYSIA, CountryFlavor.SINGAPORE -> true
        else -> false
    }
    if (isSoutheastAsian) {
        // The arguments are passed by position and match drawMultiLanguageCell's parameter order.
        // isSelectedDate and isCellDetailDisplayed are both Boolean, so reordering either
        // signature would swap them silently without a compile error. languageCode is unused on
        // this branch.
        drawMultiLanguageCell(
            data, isToday, modifier, selectedWeekDay,
            isSelectedDate, isCellDetailDisplayed, country
        )
    } else {
        // Named arguments make the order irrelevant here. isCellDetailDisplayed has no effect on
        // this branch.
        drawLocalizedCell(
            data=data,
            isToday = isToday,
            languageCode = languageCode,
            selectedWeekDay = selectedWeekDay,
            isSelectedDate = isSelectedDate,
            country = country,
            modifier=modifier
        )
    }
}

@Composable
fun malayWeekdayLabel(calendarWeekDay: Int): String {
    val text = when (calendarWeekDay) {
        1 -> stringResource(id = R.string.weekday_label_sunday_malay)
        2 -> stringResource(id = R.string.weekday_label_monday_malay)
        3 -> stringResource(id = R.string.weekday_label_tuesday_malay)
        4 -> stringResource(id = R.string.weekday_label_wednesday_malay)
        5 -> stringResource(id = R.string.weekday_label_thursday_malay)
        6 -> stringResource(id = R.string.weekday_label_friday_malay)
        7 -> stringResource(id = R.string.weekday_label_saturday_malay)
        else -> stringResource(id = R.string.weekday_label_saturday_malay)
    }
    return text
}

/**
 * The nested function captures calendarWeekDay and selectedWeekDay from the enclosing call, and
 * its own country parameter shadows the outer one. The result depends only on these three inputs,
 * so repeated calls within one cell return the same color.
 */
@Composable
fun weekdayColor(calendarWeekDay: Int, selectedWeekDay: Int?, country: CountryFlavor) : Color {
    // Get text color based on country weekend
    @Composable
    fun getWeekendColorFromSettings(country: CountryFlavor): Color {
        return when (country) {
            // For Taiwan and Russia, Saturday (7) and Sunday (1) always get the weekend color and
            // selectedWeekDay is ignored. For example, a Saturday cell is highlighted even when
            // selectedWeekDay is 3.
            CountryFlavor.TAIWAN, CountryFlavor.RUSSIA -> when (calendarWeekDay) {
                1 -> CellColors.weekendLabel() // Sunday
                7 -> CellColors.weekendLabel() // Saturday
                else -> CellColors.weekdayLabel()
            }
            else -> {
                // Other countries highlight only the selected weekday
                if (selectedWeekDay == null) {
                    CellColors.weekdayLabel()
                } else {
                    // For other countries, a cell is highlighted only when its weekday equals the
                    // selection. For example, with selectedWeekDay = 1 only Sunday cells get the
                    // weekend color, and a null selection leaves every day in the plain weekday
                    // color.
                    if (calendarWeekDay == selectedWeekDay) CellColors.weekendLabel() else CellColors.weekdayLabel()
                }
            }
        }
    }

    // Get text color
    val textColor = getWeekendColorFromSettings(country)
    return textColor
}
