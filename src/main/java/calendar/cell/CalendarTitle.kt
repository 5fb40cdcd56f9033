/*
 * Builds the header card for a calendar month. CalendarMonthTitle turns a CalMonth and its display
 * switches into plain strings and bold flags, then passes them to TitleCard. TitleCard lays these
 * out as a clickable card with three weighted slots: a left label, the centred month title, and
 * one or two stacked labels on the right. When no month is supplied, an empty card with a
 * do-nothing click handler is drawn instead.
 */
package calendar.cell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.francecalendar.R
import androidx.compose.ui.res.dimensionResource as dimenValue
import theme.Shapes
import units.toSp

/**
 * Each useX/xFlag pair must both be true for that label to show. Later checks can overwrite the
 * right-hand texts that earlier checks set, so the order of the blocks decides which label wins.
 */
@Composable
fun CalendarMonthTitle(
    modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    titleSuffix: String? = null,
    calMonth: CalMonth? = null,
    locale: String = "en",
    region: String = "malaysia",
    category: String = "general",
    showSuffix: Boolean = false,
    useJawa: Boolean = false,
    jawaBold: Boolean = false,
    useChinese: Boolean = false,
    chineseFlag: Boolean = false,
    useHijri: Boolean = false,
    hijriFlag: Boolean = false,
    useHindi: Boolean = false,
    hindiFlag: Boolean = false,
    useTamil: Boolean = false,
    tamilFlag: Boolean = false,
    onMonthTitleClick: () -> Unit = DefaultTitleClick,
) {
    // With no month there is nothing to show, so every slot is blank and clicks are routed to an
    // empty handler rather than onMonthTitleClick.
    if (calMonth == null) {
        TitleCard(
            modifier = modifier,
            jawaLabel = "",
            mainTitle = "",
            hijriLabel = "",
            tamilLabel = "",
            onMonthTitleClick = NoOpTitleClick,
        )
        return
    }

    val monthTitles = calMonth.monthTitles
    // Picks the title whose localeName matches locale, ignoring case, so "EN" matches "en". If
    // nothing matches, the first title is used, and with no titles at all the result is an empty
    // string.
    var baseTitle = monthTitles
        ?.firstOrNull { it.localeName.equals(locale, ignoreCase = true) }
        ?.title
        ?: monthTitles?.firstOrNull()?.title
        ?: ""

    // The suffix is added only when it is non-null and not blank. For example, title "Title" with
    // suffix "S" becomes "Title (S)".
    if (showSuffix && (titleSuffix?.isNotBlank() == true)) {
        baseTitle = "$baseTitle ($titleSuffix)"
    }

    var jawaText = ""
    var jawaFlag = false

    // The left slot shows the Jawa label in bold when enabled, and that takes priority. Otherwise
    // it shows the Chinese lunar label, which is never bold. The Chinese label is skipped when
    // region contains "thailand" and category contains "general". Both checks are case-sensitive
    // substring matches.
    if (useJawa && jawaBold) {
        jawaText = calMonth.jawaLabel ?: ""
        jawaFlag = true
    } else if (useChinese && !(region.contains("thailand") && category.contains("general")) && chineseFlag) {
        jawaText = calMonth.chineseLunarLabel ?: ""
    }

    var hijriText = ""
    var tamilText = ""

    // The right column has an upper line (hijriText) and a lower line (tamilText). When Tamil is
    // also active, the lower line holds the Tamil title instead of the Hijri title.
    if (useHijri && hijriFlag) {
        if (useTamil && tamilFlag) {
            hijriText = calMonth.hijriLabelDescription ?: ""
            tamilText = calMonth.tamilLabelTitle ?: ""
        } else {
            hijriText = calMonth.hijriLabelTitle ?: ""
            tamilText = calMonth.hijriLabelDescription ?: ""
        }
    }

    // This runs after the Hijri block, so when both Hindi and Hijri are active, the Hindi texts
    // replace the Hijri ones in both lines.
    if (useHindi && hindiFlag) {
        if (useTamil && tamilFlag) {
            hijriText = calMonth.hindiLabelTitle ?: ""
            tamilText = calMonth.tamilLabelTitle ?: ""
        } else {
            hijriText = calMonth.hindiLabelTitle ?: ""
            tamilText = calMonth.hindiLabelDescription ?: ""
        }
    }

    // Tamil fills both lines by itself, title above and description below, only when neither Hijri
    // nor Hindi is active.
    if (useTamil && tamilFlag && !(useHijri && hijriFlag) && !(useHindi && hindiFlag)) {
        hijriText = calMonth.tamilLabelTitle ?: ""
        tamilText = calMonth.tamilLabelDescription ?: ""
    }

    // The main title is always bold here, and the right-hand labels are never bold.
    TitleCard(
        modifier = modifier,
        jawaLabel = jawaText,
        jawaBold = jawaFlag,
        mainTitle = baseTitle,
        titleBold = true,
        hijriLabel = hijriText,
        hijriBold = false,
        tamilLabel = tamilText,
        tamilBold = false,
        onMonthTitleClick = onMonthTitleClick,
    )
}

/**
 * A null label is drawn the same as an empty one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitleCard(
    modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    jawaLabel: String?,
    jawaBold: Boolean = false,
    mainTitle: String,
    titleBold: Boolean = true,
    hijriLabel: String?,
    hijriBold: Boolean = false,
    tamilLabel: String?,
    tamilBold: Boolean = false,
    onMonthTitleClick: () -> Unit,
) {
    Card(
        onClick = onMonthTitleClick,
        modifier = modifier.padding(vertical = 0.dp),
        shape = Shapes.small,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.colorCalendarCellBackground)
        ),
    ) {
        // The weights of 2:3:2 give the title 3/7 of the row width and each side slot 2/7.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 2.dp)
        ) {
            AutoSizeText(
                modifier = Modifier
                    .weight(2f)
                    .wrapContentHeight()
                    .padding(2.dp),
                text = jawaLabel ?: "",
                // Shrinks from the dimension size down to 3sp in 0.5sp steps
                fontSizeRange = FontSizeRange(3.sp, toSp(dimenValue(R.dimen.title_chinese_month)), 0.5.sp),
                color = colorResource(R.color.colorCalendarPrimaryText),
                fontWeight = if (jawaBold) FontWeight.Bold else FontWeight.Normal,
            )
            // The main title uses a fixed size from the dimension resource and does not shrink the
            // way the side labels do. Turning off font padding keeps its line height tight.
            Text(
                text = mainTitle,
                modifier = Modifier
                    .weight(3f)
                    .wrapContentHeight()
                    .padding(2.dp),
                fontSize = toSp(dimenValue(R.dimen.title_month)),
                color = colorResource(R.color.colorCalendarPrimaryText),
                fontWeight = if (titleBold) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
            )
            Column(
                modifier = Modifier
                    .weight(2f)
                    .wrapContentHeight()
                    .padding(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This upper line is always composed, even when its text is empty.
                AutoSizeText(
                    modifier = Modifier.wrapContentWidth(),
                    text = hijriLabel ?: "",
                    fontSizeRange = FontSizeRange(3.sp, toSp(dimenValue(R.dimen.title_hijri_month)), 0.5.sp),
                    color = colorResource(R.color.colorCalendarPrimaryText),
                    fontWeight = if (hijriBold) FontWeight.Bold else FontWeight.Normal,
                    textAlign = TextAlign.End,
                )
                // The lower line is added only when it has visible text, so the column shrinks to
                // a single line otherwise.
                if (tamilLabel?.isNotBlank() == true) {
                    AutoSizeText(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(top = 0.5.dp),
                        text = tamilLabel,
                        fontSizeRange = FontSizeRange(
                            3.sp,
                            toSp(dimenValue(R.dimen.title_hijri_month_details)),
                            0.5.sp
                        ),
                        color = colorResource(R.color.colorCalendarPrimaryText),
                        fontWeight = if (tamilBold) FontWeight.Bold else FontWeight.Normal,
                        textAlign = TextAlign.End,
                    )
                }
            }
        }
    }
}
