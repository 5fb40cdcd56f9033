/*
 * Renders a year of grouped calendar days as nested Compose layouts: the year view places one
 * month section per month in a wrapping FlowRow, each month places one item per group in its own
 * FlowRow, and each item arranges that group's days into a grid of fixed-size day cells. The three
 * click callbacks given to the year view are passed down unchanged through every level, so each
 * tap reports the enclosing month, group and day objects. Sizes, colours and the grid column count
 * come from Android resources.
 */
package solnolix

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.flowlayout.FlowRow
import com.velrobex.calendardatamodel.model.solnolix.SolnoLix
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixDay
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixMonth
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixYear
import com.velrobex.francecalendar.R
import theme.Shapes
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Draws one day as a square, because the single cell-height dimension sets both width and height;
 * the label and number inside are stacked with SpaceAround.
 */
@Composable
fun SolnoLixDayCell(
    solnoLixMonth: SolnoLixMonth,
    solnoLix: SolnoLix,
    solnoLixDay: SolnoLixDay,
    languageCode: String,
    onDayClick: (SolnoLixMonth, SolnoLix, SolnoLixDay) -> Unit = { _, _, _ -> },
) {
    val cellHeight = dimensionResource(R.dimen.long_weekend_cell_height)
    val cellCornerRadius = dimensionResource(R.dimen.long_weekend_cell_corner_radius)
    // Only type 0, 1 and 2 map to colour resources; any other type value gives a white cell.
    val backgroundColor = when (solnoLixDay.type) {
        0 -> colorResource(R.color.long_weekend_holiday)
        1 -> colorResource(R.color.long_weekend_weekends)
        2 -> colorResource(R.color.long_weekend_leave)
        else -> Color.White
    }
    val borderStroke = dimensionResource(R.dimen.long_weekend_cell_stroke_width)
    val borderColor = Color.DarkGray

    // The order of the modifiers matters. clickable comes after background and border but before
    // padding, so the whole rounded square is tappable. The 4 dp padding only insets the two
    // labels. Background and border use the same corner radius so their outlines line up.
    Column(
        modifier = Modifier
            .width(cellHeight)
            .height(cellHeight)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(cellCornerRadius),
            )
            .border(
                width = borderStroke,
                color = borderColor,
                shape = RoundedCornerShape(cellCornerRadius),
            )
            .clickable { onDayClick(solnoLixMonth, solnoLix, solnoLixDay) }
            .padding(4.dp),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Short weekday label in the locale derived from the language code
        val dayName: String = solnoLixDay.dayOfWeek.let {
            // Any code containing "zh" becomes Taiwan when it also contains "tw", Hong Kong when
            // it contains "hk", and Locale.CHINESE otherwise. All other codes are used directly as
            // the locale language, so "fr" gives Locale("fr"). The contains checks are
            // case-sensitive, so "zh_TW" falls through to Locale.CHINESE.
            val systemLocale = when {
                languageCode.contains("zh") -> {
                    when {
                        languageCode.contains("tw") -> Locale.TAIWAN
                        languageCode.contains("hk") -> Locale("zh", "HK")
                        else -> Locale.CHINESE
                    }
                }

                languageCode.contains("zh") -> {
                    when {
                        languageCode.contains("_") -> Locale(
                            languageCode.split("_")[0],
                            languageCode.split("_")[1].uppercase(Locale.getDefault()),
                        )

                        languageCode.contains("-") -> Locale(
                            languageCode.split("-")[0],
                            languageCode.split("-")[1].uppercase(Locale.getDefault()),
                        )

                        else -> Locale("zh", "CN")
                    }
                }

                else -> Locale(languageCode)
            }
            // shortWeekdays is indexed by the java.util.Calendar day constants, SUNDAY = 1 through
            // SATURDAY = 7, so dayOfWeek must use that numbering; an index past the array end
            // throws. The name is uppercased with the device default locale, not with
            // systemLocale.
            DateFormatSymbols(systemLocale).shortWeekdays[it]
        }.uppercase(Locale.getDefault())

        // Turning off font padding keeps the 9 sp weekday label and the 20 sp number from adding
        // extra line height inside the fixed-size cell.
        Text(
            text = dayName,
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 0.5.dp),
            color = Color.DarkGray,
            fontSize = 9.sp,
            fontWeight = FontWeight.Thin,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )
        Text(
            text = "${solnoLixDay.day}",
            modifier = Modifier.wrapContentSize(),
            color = Color.DarkGray,
            fontSize = 20.sp,
            fontWeight = FontWeight.Thin,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )
    }
}

/**
 * Declared on ColumnScope so it can centre itself with align, which means it can only be called
 * inside a Column. The first vertical padding lies outside the rounded background. The 16/8 dp
 * padding after the background lies inside it.
 */
@Composable
fun ColumnScope.SolnoLixLegend() {
    FlowRow(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .wrapContentSize()
            .background(
                color = colorResource(R.color.long_weekend_legend_box_background),
                shape = Shapes.small,
            )
            .align(Alignment.CenterHorizontally)
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
    ) {}
}

/**
 * Draws a round colour swatch followed by a white text label, with a 4 dp gap between them.
 */
@Composable
fun LegendEntry(
    color: Color,
    text: String,
) {
    val borderSize = dimensionResource(R.dimen.long_weekend_legend_indicator_size)
    val borderWidth = dimensionResource(R.dimen.long_weekend_legend_indicator_stroke_width)
    val borderColor = colorResource(R.color.long_weekend_legend_indicator_stroke)

    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The ring is drawn at the full indicator size. Padding by the stroke width then shrinks
        // the drawing area before the fill is painted, so the colour circle sits inside the ring
        // rather than under it.
        Box(
            modifier = Modifier
                .size(borderSize)
                .border(
                    width = borderWidth,
                    color = borderColor,
                    shape = CircleShape,
                )
                .padding(borderWidth)
                .background(
                    color = color,
                    shape = CircleShape,
                ),
        )
        Box(modifier = Modifier.width(4.dp))
        Text(
            text = text,
            color = Color.White,
            style = MaterialTheme.typography.labelSmall.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )
    }
}

/**
 * The caller's modifier replaces the whole default chain, so a custom modifier must supply its own
 * width and padding.
 */
@Composable
fun SolnoLixMonthSection(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(vertical = 2.dp),
    solnoLixMonth: SolnoLixMonth,
    languageCode: String,
    onMonthClick: (SolnoLixMonth) -> Unit = {},
    onWeekendClick: (SolnoLixMonth, SolnoLix) -> Unit = { _, _ -> },
    onDayClick: (SolnoLixMonth, SolnoLix, SolnoLixDay) -> Unit = { _, _, _ -> },
) {
    Column(
        modifier = modifier,
    ) {
        // Only the title text is clickable for onMonthClick, not the space around it or the groups
        // below.
        Text(
            text = solnoLixMonth.monthTitle,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .wrapContentSize()
                .clickable { onMonthClick(solnoLixMonth) },
            color = Color.White,
            style = MaterialTheme.typography.labelLarge,
        )
        // FlowRow moves an item to the next line when the current line is full, so the number of
        // groups per line depends on the available width.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            solnoLixMonth.longWeekends.forEach {
                SolnoLixItem(
                    solnoLixMonth = solnoLixMonth,
                    solnoLix = it,
                    languageCode = languageCode,
                    onWeekendClick = onWeekendClick,
                    onDayClick = onDayClick,
                )
            }
        }
    }
}

/**
 * Lays out one group as a title, a grid of its days and optional remarks, stacked top to bottom in
 * a ConstraintLayout.
 */
@Composable
fun SolnoLixItem(
    solnoLixMonth: SolnoLixMonth,
    solnoLix: SolnoLix,
    languageCode: String,
    onWeekendClick: (SolnoLixMonth, SolnoLix) -> Unit = { _, _ -> },
    onDayClick: (SolnoLixMonth, SolnoLix, SolnoLixDay) -> Unit = { _, _, _ -> },
) {
    ConstraintLayout(
        modifier = Modifier
            .wrapContentSize()
            .padding(
                horizontal = 4.dp,
                vertical = 2.dp,
            ),
    ) {
        // The title and remarks are both linked to the start and end of days with
        // fillToConstraints, so each takes exactly the width of the day grid above or below it.
        val (title, days, remarks) = createRefs()
        val textBackgroundColor = colorResource(R.color.long_weekend_text_background)

        // The title's bottom corners are squared so it sits flush on the grid. Because clickable
        // comes before padding, the whole padded strip triggers onWeekendClick.
        Text(
            text = solnoLix.holidayName,
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(days.start)
                    end.linkTo(days.end)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                }
                .background(
                    color = textBackgroundColor,
                    shape = Shapes.small.copy(
                        bottomEnd = CornerSize(0.dp),
                        bottomStart = CornerSize(0.dp),
                    ),
                )
                .clickable { onWeekendClick(solnoLixMonth, solnoLix) }
                .padding(
                    horizontal = 2.dp,
                    vertical = 4.dp,
                ),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )
        Column(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(days) {
                    top.linkTo(title.bottom)
                    height = Dimension.wrapContent
                    width = Dimension.wrapContent
                },
        ) {
            // The column count must be greater than zero, since the next line divides by it.
            val column = LocalContext.current.resources.getInteger(R.integer.long_weekend_grid_column_count)
            // Example with 5 days and 4 columns: row = 5 / 4 + 1 = 2 and lastRowSpace = 1. Row 0
            // shows indices 0 to 3 and row 1 shows index 4. With 8 days, row = 3 and lastRowSpace
            // = 0, so the third Row is emitted but holds no cells. An empty list gives one empty
            // Row.
            val row = (solnoLix.solnoLixDayArrayList.size / column) + 1
            val lastRowSpace = solnoLix.solnoLixDayArrayList.size % column
            (0 until row).forEach {
                Row(
                    modifier = Modifier
                        .wrapContentSize(),
                ) {
                    // Only the final row is shortened to lastRowSpace cells. Every earlier row is
                    // filled to the full column count, reading index row * column + i.
                    if (it == row - 1) {
                        (0 until lastRowSpace).forEach { i ->
                            val day = solnoLix.solnoLixDayArrayList[it * column + i]
                            SolnoLixDayCell(solnoLixMonth, solnoLix, day, languageCode, onDayClick)
                        }
                    } else {
                        (0 until column).forEach { i ->
                            val day = solnoLix.solnoLixDayArrayList[it * column + i]
                            SolnoLixDayCell(solnoLixMonth, solnoLix, day, languageCode, onDayClick)
                        }
                    }
                }
            }
        }
        // The remarks box is tied to the bottom of the grid and to the parent's bottom, which sets
        // the item's total height.
        Box(
            modifier = Modifier.constrainAs(remarks) {
                start.linkTo(days.start)
                end.linkTo(days.end)
                top.linkTo(days.bottom)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
        ) {
            // Remarks are drawn only when they are non-null and contain non-whitespace text. The 4
            // dp vertical padding sits outside the translucent background, while the 2 dp padding
            // sits inside it.
            if (solnoLix.remarks?.isNotBlank() == true) {
                Text(
                    text = solnoLix.remarks ?: "",
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(colorResource(R.color.long_weekend_remarks_text_background_transparent_black))
                        .padding(PaddingValues(2.dp)),
                    color = Color.White,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * This is the entry point. It passes the language code and all three callbacks unchanged to every
 * month section.
 */
@Composable
fun SolnoLixYearView(
    modifier: Modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState()),
    solnoLixYear: SolnoLixYear,
    languageCode: String,
    showLegend: Boolean = true,
    header: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    onMonthClick: (SolnoLixMonth) -> Unit = {},
    onWeekendClick: (SolnoLixMonth, SolnoLix) -> Unit = { _, _ -> },
    onDayClick: (SolnoLixMonth, SolnoLix, SolnoLixDay) -> Unit = { _, _, _ -> },
) {
    Column(modifier = modifier) {
        // The 2 dp spacer is added only when a header exists, so there is no leading gap without
        // one.
        if (header != null) {
            header()
            Box(modifier = Modifier.height(2.dp))
        }
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            solnoLixYear.solnoLixMonths.forEach { month ->
                SolnoLixMonthSection(
                    solnoLixMonth = month,
                    languageCode = languageCode,
                    onMonthClick = onMonthClick,
                    onWeekendClick = onWeekendClick,
                    onDayClick = onDayClick,
                )
            }
        }
        // The legend is placed between the months and the footer. The 8 dp bottom spacer is always
        // added, even when there is no legend or footer.
        if (showLegend) {
            SolnoLixLegend()
        }
        footer?.invoke()
        Box(modifier = Modifier.height(8.dp))
    }
}
