package calendar.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TextSnippet
import androidx.compose.material.icons.filled.Cake
import calendar.cell.AutoSizeText as AutoResizeText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cellcolor.getDayTextColor
import com.google.android.gms.internal.ads.ji0
import com.google.android.gms.internal.ads.ur0
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.francecalendar.R
import country.CountryFlavor
import moonphase.MoonPhaseIconIndicator
import theme.CalendarCellStyle
import units.dpToSp

/**
 * Compact day number for a ColumnScope caller: the text fits between 5 sp and the resource size in
 * 0.5 sp steps, is bold, and is end-aligned. Its colour comes from getDayTextColor using the
 * holiday type and country, as in DayCell.
 */
@Composable
fun ColumnScope.SmallDayCell(
    isLargeDialog: Boolean = false,
    data: CalendarCellItem,
    holidayType: Int?,
    country: CountryFlavor = CountryFlavor.OTHERS
) {
    val dayText = data.tmCalendarDay.day.toString()
    // The upper font bound is a dimension resource, not a fixed sp value, so each screen density
    // or dialog variant can set its own ceiling while the 5 sp floor stays fixed.
    val maxFontSize = dpToSp(
        dimensionResource(
            id = if (isLargeDialog) R.dimen.large_dialog_cell_small_day_of_month_text_size
            else R.dimen.small_day_of_month_text_size
        )
    )
    val textColor = getDayTextColor(data, holidayType, country)
    AutoResizeText(
        modifier = Modifier.wrapContentSize(),
        text = dayText,
        fontSizeRange = FontSizeRange(min = 5.sp, max = maxFontSize, step = 0.5.sp),
        color = textColor,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.End,
    )
}

/**
 * Full-size day number used by CalendarCell. The Row fills the cell height with top alignment, so
 * the number sits at the top while sibling rows in the Box align to the bottom.
 */
@Composable
fun DayCell(
    isLargeDialog: Boolean = false,
    data: CalendarCellItem,
    holidayType: Int?,
    country: CountryFlavor = CountryFlavor.OTHERS
) {
    Row(
        modifier = Modifier.fillMaxHeight(),
        verticalAlignment = Alignment.Top
    ) {
        val dayText = data.tmCalendarDay.day.toString()
        val maxFontSize = dpToSp(
            dimensionResource(
                id = if (isLargeDialog) R.dimen.large_dialog_cell_day_of_month_text_size
                else R.dimen.day_of_month_text_size
            )
        )
        val textColor = getDayTextColor(data, holidayType, country)
        // weight(1f).fillMaxSize lets the number take the Row's free space, so the auto-sized text
        // has the whole width to grow into, up to maxFontSize. No step is given here, unlike
        // SmallDayCell, so FontSizeRange uses its default step.
        AutoResizeText(
            modifier = Modifier.weight(1f).fillMaxSize(),
            text = dayText,
            fontSizeRange = FontSizeRange(min = 5.sp, max = maxFontSize),
            color = textColor,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Draws the lunar date line, whose source depends on country. Thailand uses the Chinese lunar
 * date's Thai-style text, South Korea uses the Korean lunar date, and every other country uses the
 * vertical Chinese text. A missing date yields an empty string rather than skipping the Text.
 */
@Composable
fun ChineseLunarDateText(
    isLargeDialog: Boolean = false,
    data: CalendarCellItem,
    showBadge: Boolean = false,
    highlighted: Boolean = false,
    country: CountryFlavor
) {
    // This flag controls both vertical alignment and font size below. Thai and Korean text sits at
    // the bottom of the cell, and vertical Chinese text hangs from the top.
    val isThaiOrKorean = country == CountryFlavor.THAILAND_GENERAL || country == CountryFlavor.S_KOREA
    // The Triple carries text, colour and a critical-day flag out of the branch. Only the Chinese
    // branch can set criticalDay, so the Thai and Korean paths never get the boxed style.
    val (text, textColor, criticalDay) = if (country == CountryFlavor.THAILAND_GENERAL) {
        val thaiText = data.tmCalendarDay.chineseLunarDate?.thailandStyleDisplayText ?: ""
        val color = if (showBadge) CellColors.text() else colorResource(id = R.color.colorThailandChineseLunarDate)
        Triple(thaiText, color, false)
    } else if (country == CountryFlavor.S_KOREA) {
        val koreanText = data.tmCalendarDay.koreanLunarDate?.displayText ?: ""
        val color = if (showBadge) CellColors.text() else colorResource(id = R.color.colorKoreanLunarDate)
        Triple(koreanText, color, false)
    } else {
        // The 1st and 15th lunar days are emphasized
        val criticalDay = data.tmCalendarDay.chineseLunarDate?.let { (it.getIntLunarDayOfMonth() == 1) || (it.getIntLunarDayOfMonth() == 15) } ?: false
        val verticalText = data.tmCalendarDay.chineseLunarDate?.verticalDisplayText ?: ""
        // Colour priority is critical day, then badge, then the default lunar colour. For example,
        // lunar day 15 with showBadge true still gets the first-or-fifteenth colour.
        val color = if (criticalDay) {
            colorResource(id = R.color.colorChineseFirstOrFifteenDate)
        } else if (showBadge) {
            CellColors.text()
        } else {
            colorResource(id = R.color.colorChineseLunarDate)
        }
        Triple(verticalText, color, criticalDay)
    }

    // fillMaxHeight is what lets the Top/Bottom alignment take effect. Without it the Row would
    // only wrap its text and both cases would look the same.
    Row(
        modifier = Modifier.fillMaxHeight(),
        verticalAlignment = if (!isThaiOrKorean) Alignment.Top else Alignment.Bottom
    ) {
        // Critical days get a filled, bordered rounded box. The padding comes after background and
        // border, so the 1.5 dp gap sits inside the box. Other days keep a plain background.
        val textModifier = if (criticalDay) {
            Modifier
                .wrapContentSize()
                .background(colorResource(id = R.color.colorChineseFirstOrFifteenBackground), RoundedCornerShape(2.dp))
                .border(0.4.dp, colorResource(id = R.color.colorChineseFirstOrFifteenDate), RoundedCornerShape(2.dp))
                .padding(1.5.dp)
        } else {
            // The overlay is chosen per theme only when highlighted. Otherwise Transparent leaves
            // the cell background showing.
            val backgroundColor = if (highlighted) {
                if (isSystemInDarkTheme()) CellColors.darkOverlay() else CellColors.lightOverlay()
            } else {
                Color.Transparent
            }
            Modifier.wrapContentSize().background(backgroundColor)
        }
        // Thai and Korean text has its own size resources, but the line height always comes from
        // the Chinese lunar line-height resource for every country.
        val fontSize = if (!isThaiOrKorean) {
            dimensionResource(
                id = if (isLargeDialog) R.dimen.large_dialog_cell_chinese_lunar_date_text_size
                else R.dimen.chinese_lunar_date_text_size
            )
        } else {
            dimensionResource(
                id = if (isLargeDialog) R.dimen.large_dialog_cell_thai_korean_lunar_date_text_size
                else R.dimen.thai_korean_lunar_date_text_size
            )
        }
        Text(
            text = text,
            modifier = textModifier,
            color = textColor,
            fontSize = dpToSp(fontSize),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = dpToSp(
                dimensionResource(
                    id = if (isLargeDialog) R.dimen.large_dialog_cell_chinese_lunar_date_text_line_height
                    else R.dimen.chinese_lunar_date_text_line_height
                )
            ),
        )
    }
}

@Composable
fun ColumnScope.CopyrightText(
    isLargeDialog: Boolean = false,
    highlighted: Boolean = false
) {
    if (isLargeDialog) {
        val text = stringResource(id = R.string.calendar_copyright)
        Text(
            text = text,
            modifier = Modifier.fillMaxSize().wrapContentHeight(),
            color = colorResource(id = R.color.colorDayOfMonth),
            fontSize = dpToSp(
                dimensionResource(
                    id = if (isLargeDialog) R.dimen.large_dialog_cell_copyright_text
                    else R.dimen.copyright_text
                )
            ),
            textAlign = TextAlign.Center,
        )
    } else {
        // When highlighted, six spaces are prepended and the text is end-aligned. The spaces are
        // part of the string being fitted, so they take part in choosing the font size.
        // CalendarCell passes showChineseLunarDate as highlighted.
        val text = (if (highlighted) "      " else "") + stringResource(id = R.string.calendar_copyright)
        AutoResizeText(
            modifier = Modifier.fillMaxSize().wrapContentHeight(),
            text = text,
            fontSizeRange = FontSizeRange(min = 4.sp, max = 12.sp, step = 0.5.sp),
            color = colorResource(id = R.color.colorDayOfMonth),
            textAlign = if (highlighted) TextAlign.End else TextAlign.Center,
            maxLines = 1,
        )
    }
}

/**
 * Shows a Hijri date, a Jawa date, or both on one bottom-aligned line, end-aligned. With both
 * flags set, the line is Jawa day, Jawa pasaran and then the Hijri day number. With neither flag
 * set, an empty Text is still drawn.
 */
@Composable
fun HijriJawaDateText(
    isLargeDialog: Boolean = false,
    data: CalendarCellItem,
    showBadge: Boolean = false,
    highlighted: Boolean = false,
    showHijriDate: Boolean = false,
    showJawaDate: Boolean = false,
    country: CountryFlavor = CountryFlavor.OTHERS
) {
    Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // Branch order matters: the combined case must be tested first, or a cell with both flags
        // would only show Hijri. With only Hijri, getDisplayText is used; with only Jawa, the day
        // and pasaran are used.
        val text: String = if (showHijriDate && showJawaDate) {
            val jawaDate = data.tmCalendarDay.jawaDate
            val hijriDate = data.tmCalendarDay.hijriDate
            "${jawaDate?.getJawaDayOfMonth()} ${jawaDate?.getJawaPasaran()} ${hijriDate?.getIntLunarDayOfMonth()}"
        } else if (showHijriDate) {
            val hDate = data.tmCalendarDay.hijriDate
            hDate?.getDisplayText() ?: ""
        } else if (showJawaDate) {
            val jDate = data.tmCalendarDay.jawaDate
            "${jDate?.getJawaDayOfMonth()} ${jDate?.getJawaPasaran()}"
        } else {
            ""
        }

        // The boxed style depends on Hijri day 1 only, and only while Hijri is shown. A Jawa-only
        // cell never gets it, even on a Jawa first day.
        val isFirstDay = showHijriDate && data.tmCalendarDay.hijriDate?.getIntLunarDayOfMonth() == 1
        // Same colour order as the lunar text: first day, then badge, then the secondary date
        // colour.
        val textColor = if (isFirstDay) {
            CellColors.firstDayText()
        } else if (showBadge) {
            CellColors.text()
        } else {
            CellColors.secondaryDateText()
        }
        // First-day box: wrap the text, then draw the rounded background and 0.4 dp border, then 1
        // dp inner padding. Other days use the highlight overlay or Transparent.
        val textModifier = if (isFirstDay) {
            Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .background(CellColors.firstDayBackground(), RoundedCornerShape(2.dp))
                .border(0.4.dp, CellColors.firstDayText(), RoundedCornerShape(2.dp))
                .padding(1.dp)
        } else {
            val backgroundColor = if (highlighted) {
                if (isSystemInDarkTheme()) CellColors.darkOverlay() else CellColors.lightOverlay()
            } else {
                Color.Transparent
            }
            Modifier.wrapContentHeight().wrapContentWidth().background(backgroundColor)
        }
        Text(
            text = text,
            modifier = textModifier,
            color = textColor,
            fontSize = dpToSp(
                dimensionResource(
                    id = if (isLargeDialog) R.dimen.large_dialog_cell_hijri_hindi_tamil_date_text_size
                    else R.dimen.hijri_hindi_tamil_date_text_size
                )
            ),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End,
        )
    }
}

/**
 * Bottom-aligned Hindi date, start-aligned. Nothing is composed at all when the cell has no Hindi
 * date.
 */
@Composable
fun HindiDateText(
    isLargeDialog: Boolean = false,
    data: CalendarCellItem,
    showBadge: Boolean = false,
    highlighted: Boolean = false
) {

    if (data.tmCalendarDay.hindiDate != null) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.Bottom
        ) {
            val hDate = data.tmCalendarDay.hindiDate

            // On day 1 of month 1 the text is built as day, month name and year. On other days,
            // including day 1 of later months, getDisplayText is used instead.
            val text = if (hDate?.getIntHindiDayOfMonth() == 1 && hDate.getIntHindiMonth() == 1) {
                "${hDate.getIntHindiDayOfMonth()} ${hDate.getHindiMonth()} ${hDate.getYear()}"
            } else {
                hDate?.getDisplayText() ?: ""
            }

            // Any Hindi day 1 counts as a first day for colour and box. For example, day 1 of
            // month 3 is boxed but keeps the getDisplayText wording.
            val isFirstDay = hDate?.getIntHindiDayOfMonth() == 1
            val textColor = if (isFirstDay) {
                CellColors.firstDayText()
            } else if (showBadge) {
                CellColors.text()
            } else {
                CellColors.secondaryDateText()
            }
            val textModifier = if (isFirstDay) {
                Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .background(CellColors.firstDayBackground(), RoundedCornerShape(2.dp))
                    .border(0.4.dp, CellColors.firstDayText(), RoundedCornerShape(2.dp))
                    .padding(1.dp)
            } else {
                val backgroundColor = if (highlighted) {
                    if (isSystemInDarkTheme()) CellColors.darkOverlay() else CellColors.lightOverlay()
                } else {
                    Color.Transparent
                }
                Modifier.wrapContentHeight().wrapContentWidth().background(backgroundColor)
            }
            Text(
                text = text,
                modifier = textModifier,
                color = textColor,
                fontSize = dpToSp(
                    dimensionResource(
                        id = if (isLargeDialog) R.dimen.large_dialog_cell_hijri_hindi_tamil_date_text_size
                        else R.dimen.hijri_hindi_tamil_date_text_size
                    )
                ),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )
        }
    }

}

/**
 * Tamil date text aligned to the column's end. It is a ColumnScope extension so that
 * align(Alignment.End) is available. It is skipped when the Tamil date is null.
 */
@Composable
fun ColumnScope.TamilDateText(
    isLargeDialog: Boolean = false,
    data: CalendarCellItem,
    showBadge: Boolean = false,
    highlighted: Boolean = false
) {

    if (data.tmCalendarDay.tamilDate != null) {
        val ta = data.tmCalendarDay.tamilDate
        // As with the Hindi date, day 1 of month 1 shows day, month name and Tamil year, and every
        // other day uses getDisplayText.
        val text = if (ta?.getIntTamilDayOfMonth() == 1 && ta.getIntTamilMonth() == 1) {
            "${ta.getIntTamilDayOfMonth()} ${ta.getTamilMonth()} ${ta.getTamilYear()}"
        } else {
            ta?.getDisplayText() ?: ""
        }

        val isFirstDay = ta?.getIntTamilDayOfMonth() == 1
        val textColor = if (isFirstDay) {
            CellColors.firstDayText()
        } else if (showBadge) {
            CellColors.text()
        } else {
            CellColors.secondaryDateText()
        }

        // Unlike the Hijri and Hindi versions, this decoration holds no size modifiers. It is
        // attached after wrapContentSize and align through then, so the box or overlay hugs the
        // text at the end edge.
        val decoration = if (isFirstDay) {
            Modifier
                .background(CellColors.firstDayBackground(), RoundedCornerShape(2.dp))
                .border(0.4.dp, CellColors.firstDayText(), RoundedCornerShape(2.dp))
                .padding(1.dp)
        } else {
            val backgroundColor = if (highlighted) {
                if (isSystemInDarkTheme()) CellColors.darkOverlay() else CellColors.lightOverlay()
            } else {
                Color.Transparent
            }
            Modifier.background(backgroundColor, RectangleShape)
        }
        // Size wrapping comes before alignment and decoration. Reversing the order would paint the
        // background over the full column width.
        val textModifier = Modifier.wrapContentSize().align(Alignment.End).then(decoration)
        val fontSize = dpToSp(
            dimensionResource(
                id = if (isLargeDialog) R.dimen.large_dialog_cell_hijri_hindi_tamil_date_text_size
                else R.dimen.hijri_hindi_tamil_date_text_size
            )
        )
        // The line height is read from the same resource as the font size, so one line of text is
        // exactly one font size tall.
        val lineHeight = dpToSp(
            dimensionResource(
                id = if (isLargeDialog) R.dimen.large_dialog_cell_hijri_hindi_tamil_date_text_size
                else R.dimen.hijri_hindi_tamil_date_text_size
            )
        )
        // Font padding is turned off on top of the current local style, which removes the extra
        // space above and below the glyphs. The same style goes to both renderers below.
        val style = LocalTextStyle.current.merge(TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))

        // Long Tamil dates use the shrinking text
        if (text.length > 7) {
            // The length test counts characters of the whole built string. For example, an
            // 8-character text takes this path, while a 7-character one uses plain Text.
            AutoShrinkText(
                text = text,
                modifier = textModifier,
                color = textColor,
                fontSize = fontSize,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End,
                lineHeight = lineHeight,
                style = style,
            )
        } else {
            Text(
                text = text,
                modifier = textModifier,
                color = textColor,
                fontSize = fontSize,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End,
                lineHeight = lineHeight,
                style = style,
            )
        }
    }

}

/**
 * Bottom row of small badges: a birthday icon, a moon phase symbol, a notes marker and an event
 * icon, drawn in that order when their data is present.
 */
@Composable
fun EventIndicators(
    isLargeDialog: Boolean = false,
    data: CalendarCellItem,
    showChineseLunarDate: Boolean,
    isThaiLunarDate: Boolean,
    showHijriDate: Boolean = false,
    showHindiDate: Boolean = false
) {
    // The large dialog draws no indicators. Because of this early return, the large_dialog_cell
    // resources referenced below are never read.
    if (isLargeDialog) return

    // Layout by case: with neither Thai lunar nor Hindi dates, items pack at the start, even when
    // Hijri is shown. Otherwise Hijri sends them to the end, and any remaining case spreads them
    // with SpaceBetween. The 6 dp start padding applies only when Chinese lunar text is shown
    // without Thai or Hindi.
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .padding(start = if (!isThaiLunarDate && !showHindiDate && showChineseLunarDate) 6.dp else 0.dp),
        horizontalArrangement = if (!isThaiLunarDate && !showHindiDate) {
            Arrangement.Start
        } else if (showHijriDate) {
            Arrangement.End
        } else {
            Arrangement.SpaceBetween
        },
        verticalAlignment = Alignment.Bottom
    ) {
        // The birthday icon is a tinted Cake glyph in a birthday-coloured circle with a white 0.4
        // dp ring. It has an empty content description.
        if (!data.birthdays.isNullOrEmpty()) {
            val birthdayIcon = Icons.Filled.Cake
            val iconSize = dimensionResource(
                id = if (isLargeDialog) R.dimen.large_dialog_cell_calendar_icon_size
                else R.dimen.calendar_icon_size
            )
            Icon(
                imageVector = birthdayIcon,
                contentDescription = "",
                modifier = Modifier
                    .size(iconSize)
                    .background(colorResource(id = R.color.colorBirthday), CircleShape)
                    .border(0.4.dp, Color.White, CircleShape)
                    .padding(2.dp),
                tint = CellColors.iconTint()
            )
        }

        val moonPhaseIconText = data.moonPhaseIconText
        // Blank as well as null text is skipped, so whitespace-only values draw nothing.
        if (!moonPhaseIconText.isNullOrBlank()) {
            MoonPhaseText(moonPhaseIconText, isLargeDialog)
        }

        val notesIconText = data.notesIconText
        if (!notesIconText.isNullOrBlank()) {
            // Only this exact marker string becomes a vector icon. Any other non-blank value is
            // drawn literally as small text inside a circle in the theme's secondary colour.
            if (notesIconText == "{mdi-note-text}") {
                val iconSize = dimensionResource(
                    id = if (isLargeDialog) R.dimen.large_dialog_cell_calendar_icon_size
                    else R.dimen.calendar_icon_size
                )
                Icon(
                    imageVector = Icons.Filled.TextSnippet,
                    contentDescription = "",
                    modifier = Modifier
                        .size(iconSize)
                        .background(MaterialTheme.colors.secondary, CircleShape)
                        .border(0.4.dp, Color.White, CircleShape)
                        .padding(2.dp),
                    tint = CellColors.iconTint()
                )
            } else {
                val textModifier = Modifier
                    .wrapContentSize()
                    .background(MaterialTheme.colors.secondary, CircleShape)
                    .border(0.4.dp, Color.White, CircleShape)
                    .padding(1.dp)
                Text(
                    text = notesIconText,
                    modifier = textModifier,
                    color = CellColors.text(),
                    fontSize = dpToSp(
                        dimensionResource(
                            id = if (isLargeDialog) R.dimen.large_dialog_cell_notes_icon_text
                            else R.dimen.notes_icon_text
                        )
                    ),
                    textAlign = TextAlign.Center,
                )
            }
        }

        // Only the first event's displayColor fills the circle. A non-empty list is guaranteed by
        // the check above, so index 0 exists.
        if (!data.cellEvents.isNullOrEmpty()) {
            val eventIcon = ji0.b()
            val iconSize = dimensionResource(
                id = if (isLargeDialog) R.dimen.large_dialog_cell_calendar_icon_size
                else R.dimen.calendar_icon_size
            )
            Icon(
                imageVector = eventIcon,
                contentDescription = "",
                modifier = Modifier
                    .size(iconSize)
                    .background(Color(data.cellEvents[0].displayColor), CircleShape)
                    .border(0.4.dp, Color.White, CircleShape)
                    .padding(2.dp),
                tint = CellColors.iconTint()
            )
        }
    }
}

/**
 * Maps the stored moon phase key through MoonPhaseIconIndicator.getIcon and draws the result as
 * plain text, sized from the moon phase resource. It is called only from EventIndicators, and only
 * for a non-blank key.
 */
@Composable
fun MoonPhaseText(
    moonPhaseIconText: String,
    isLargeDialog: Boolean
) {
    val text = MoonPhaseIconIndicator.getIcon(moonPhaseIconText)

    Text(
        text = text,
        fontSize = dpToSp(
            dimensionResource(
                id = if (isLargeDialog) R.dimen.large_dialog_cell_moon_phase_emoji_text
                else R.dimen.moon_phase_emoji_text
            )
        )
    )

}

/**
 * Root cell composable. Each show flag adds one overlay child to a single Box. Every child fills
 * the height and aligns itself, so they share the cell area rather than being laid out in
 * sequence. Badge and highlight arguments are always passed as false from here.
 */
@Composable
fun CalendarCell(
    isLargeDialog: Boolean = false,
    data: CalendarCellItem,
    modifier: Modifier,
    holidayType: Int?,
    showChineseLunarDate: Boolean = false,
    showHijriDate: Boolean = false,
    showJawaDate: Boolean = false,
    showHindiDate: Boolean = false,
    showTamilDate: Boolean = false,
    country: CountryFlavor = CountryFlavor.OTHERS,
    showSchoolHoliday: Boolean = false
) {
    // The order of the chain matters. The shaped modifier wraps the caller's modifier first, then
    // the background is drawn over the whole area, and the padding afterwards only insets the
    // content.
    val cellModifier = ur0.j(modifier, CalendarCellStyle.cellShape)
        .background(getCellBackgroundColor(showSchoolHoliday, data.tmCalendarDay.isSchoolHoliday))
        .padding(
            dimensionResource(
                id = if (isLargeDialog) R.dimen.large_dialog_cell_calendar_cell_padding
                else R.dimen.calendar_cell_padding
            )
        )
    // Box children are composed in order, so later ones draw on top of earlier ones where they
    // overlap.
    Box(modifier = cellModifier) {
        DayCell(isLargeDialog, data, holidayType, country)
        // The country decides which lunar calendar ChineseLunarDateText draws, so this one flag
        // covers the Chinese, Thai and Korean lunar lines.
        if (showChineseLunarDate) {
            ChineseLunarDateText(isLargeDialog, data, false, false, country)
        }
        if (showHijriDate || showJawaDate) {
            HijriJawaDateText(isLargeDialog, data, false, false, showHijriDate, showJawaDate, country)
        }
        if (showHindiDate) {
            HindiDateText(isLargeDialog, data, false, false)
        }
        // The Thai flag is derived rather than passed in: Thai lunar mode means the lunar line is
        // shown and the country is Thailand.
        EventIndicators(
            isLargeDialog,
            data,
            showChineseLunarDate,
            showChineseLunarDate && country == CountryFlavor.THAILAND_GENERAL,
            showHijriDate,
            showHindiDate
        )
        Column(modifier = Modifier.fillMaxHeight().padding(horizontal = 2.dp)) {
            val day = data.tmCalendarDay
            // Copyright text only on certain days of the month
            if (day.dayOfWeek == 2 && day.day <= 7 || day.dayOfWeek == 5 && day.day > 20 && day.day <= 27) {
                // && binds before ||, so this matches weekday 2 on days 1–7, or weekday 5 on days
                // 21–27. For example, day 24 with dayOfWeek 5 matches, while day 28 does not. When
                // days 1–7 and 21–27 each contain every dayOfWeek value once, this picks two days
                // a month.
                CopyrightText(isLargeDialog, showChineseLunarDate)
            }
            if (showTamilDate) {
                TamilDateText(isLargeDialog, data, false, false)
            }
        }
    }
}

/**
 * Picks the cell fill colour.
 */
@Composable
fun getCellBackgroundColor(showSchoolHoliday: Boolean, isSchoolHoliday: Boolean): Color {
    // Both flags must be true to get the school holiday colour. For example, showSchoolHoliday
    // true on a normal day still gives the standard background.
    return when (showSchoolHoliday && isSchoolHoliday) {
        true -> colorResource(id = R.color.colorSchoolHoliday)
        false -> colorResource(id = R.color.colorCalendarCellBackground)
    }
}
