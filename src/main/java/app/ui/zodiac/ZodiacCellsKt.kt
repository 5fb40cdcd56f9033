/*
 * Draws a Chinese zodiac card for a calendar screen, in either a compact monthly size or a large
 * dialog size chosen by one large flag. ZodiacCard takes the card color, the animal image and the
 * name from the ChineseZodiac, then lays out a two-column table of years and ages from three
 * ZodiacAgeCard rows. Each ZodiacAgeCard splits its width into two weighted ZodiacNameRow halves
 * around a spacer, and each half shows one year and one age through ZodiacText. The header labels
 * above the table use the same weights and spacer, so labels and values share columns. padAge pads
 * every age before it reaches the table.
 */
package app.ui.zodiac

import theme.getPrimaryColor as t
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import calendar.cell.AutoSizeText as AutoResizeText
import calendar.cell.FontSizeRange
import app.constants.AppConstants
import units.dpToSp
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac
import com.velrobex.francecalendar.R

/**
 * Renders one zodiac as a clickable card; large switches every dimension resource to the dialog
 * variant and adds the info button, and a tap on the card passes the zodiac back through
 * onZodiacClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZodiacCard(
    modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    large: Boolean = false,
    zodiac: ChineseZodiac,
    language: String = "en",
    alternatePig: Boolean = false,
    onZodiacClick: (ChineseZodiac) -> Unit = {},
    onInfoClick: () -> Unit = {},
) {
    // The zodiac of the current year gets its own container color, so it stands out among the
    // other cards.
    val containerColor = if (zodiac.isThisYearZodiac) colorResource(R.color.colorZodiacCurrentYear) else colorResource(R.color.colorZodiac)
    Card(
        modifier = modifier,
        shape = AppConstants.defaultStyle.medium,
        colors = CardDefaults.cardColors(containerColor = containerColor),
        onClick = { onZodiacClick(zodiac) },
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // Horizontal padding is 4.dp in the large card but only 0.2.dp in the compact one,
            // leaving nearly the full cell width to the table.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = if (large) 4.dp else 0.2.dp, vertical = 4.dp)
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Ids 1 to 11 map to fixed animals, and any other id, including 0 or an
                // out-of-range value, falls back to the rat image.
                val zResId = when (zodiac.zodiacId) {
                    1 -> R.drawable.zodiac_ox
                    2 -> R.drawable.zodiac_tiger
                    3 -> R.drawable.zodiac_rabbit
                    4 -> R.drawable.zodiac_dragon
                    5 -> R.drawable.zodiac_snake
                    6 -> R.drawable.zodiac_horse
                    7 -> R.drawable.zodiac_goat
                    8 -> R.drawable.zodiac_monkey
                    9 -> R.drawable.zodiac_rooster
                    10 -> R.drawable.zodiac_dog
                    // For id 11, alternatePig true selects zodiac_pig and false selects
                    // zodiac_pig2.
                    11 -> if (alternatePig) R.drawable.zodiac_pig else R.drawable.zodiac_pig2
                    else -> R.drawable.zodiac_rat
                }
                // The image fills the card width, and its height comes from the dimension resource
                // for the chosen size.
                Image(
                    painter = painterResource(id = zResId),
                    contentDescription = zodiac.zodiacName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(
                            dimensionResource(
                                if (large) R.dimen.large_dialog_cell_chinese_zodiac_image_width_height
                                else R.dimen.monthly_chinese_zodiac_image_width_height
                            )
                        )
                )
                // Any language code containing "zh", such as "zh" or "zh-TW", shows
                // zodiacChineseName; the default "en" and all other codes show zodiacName.
                val zodiacName = if (language.contains("zh")) zodiac.zodiacChineseName else zodiac.zodiacName
                Text(
                    text = zodiacName,
                    color = t(),
                    fontSize = dpToSp(
                        dimensionResource(
                            if (large) R.dimen.large_dialog_cell_chinese_zodiac_name
                            else R.dimen.monthly_chinese_zodiac_name
                        )
                    ),
                    textAlign = TextAlign.Center,
                )
                // Header row plus three table rows; the header's two weighted boxes and middle
                // spacer mirror the layout inside ZodiacAgeCard, so each label sits over its
                // column.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) matches the weight of the ZodiacNameRow halves below, so this
                        // box is exactly as wide as the left column.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Up to two lines are allowed. The line height always comes from the
                            // monthly dimension, even in the large card: if dpToSp returns 10 sp
                            // for it, the line height is 10.2 sp.
                            Text(
                                text = stringResource(R.string.monthly_chinese_zodiac_age),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                color = t(),
                                fontSize = dpToSp(
                                    dimensionResource(
                                        if (large) R.dimen.large_dialog_cell_chinese_chinese_age_label
                                        else R.dimen.monthly_chinese_zodiac_year_n_age
                                    )
                                ),
                                textAlign = TextAlign.Center,
                                maxLines = 2,
                                style = LocalTextStyle.current.copy(
                                    lineHeight = (dpToSp(dimensionResource(R.dimen.monthly_chinese_zodiac_year_n_age)).value + 0.2).sp
                                ),
                            )
                        }
                        // Same width resource as the spacer in ZodiacAgeCard, which keeps the two
                        // header boxes aligned with the two table halves.
                        Spacer(
                            modifier = Modifier.width(
                                dimensionResource(
                                    if (large) R.dimen.large_dialog_cell_chinese_zodiac_middle_space
                                    else R.dimen.monthly_chinese_zodiac_middle_space
                                )
                            )
                        )
                        // Right header box, sized like the right column through the same weight.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = stringResource(R.string.monthly_chinese_zodiac_age),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                color = t(),
                                fontSize = dpToSp(
                                    dimensionResource(
                                        if (large) R.dimen.large_dialog_cell_chinese_chinese_age_label
                                        else R.dimen.monthly_chinese_zodiac_year_n_age
                                    )
                                ),
                                textAlign = TextAlign.Center,
                                maxLines = 2,
                                style = LocalTextStyle.current.copy(
                                    lineHeight = (dpToSp(dimensionResource(R.dimen.monthly_chinese_zodiac_year_n_age)).value + 0.2).sp
                                ),
                            )
                        }
                    }
                    // Each row pairs year n with year n+3, so the left column reads years 1 to 3
                    // downward and the right column reads years 4 to 6.
                    ZodiacAgeCard(
                        large = large,
                        text1 = zodiac.year1,
                        text2 = padAge(zodiac.age1),
                        text3 = zodiac.year4,
                        text4 = padAge(zodiac.age4),
                    )
                    ZodiacAgeCard(
                        large = large,
                        text1 = zodiac.year2,
                        text2 = padAge(zodiac.age2),
                        text3 = zodiac.year5,
                        text4 = padAge(zodiac.age5),
                    )
                    ZodiacAgeCard(
                        large = large,
                        text1 = zodiac.year3,
                        text2 = padAge(zodiac.age3),
                        text3 = zodiac.year6,
                        text4 = padAge(zodiac.age6),
                    )
                }
            }
            // The info button is drawn only on the large card. It has no align modifier, so it
            // takes the Box's default top-start position on top of the column.
            if (large) {
                IconButton(
                    onClick = onInfoClick,
                    modifier = Modifier
                        .padding(4.dp)
                        .wrapContentSize(),
                ) {
                    // contentDescription is null, so accessibility services get no label for this
                    // icon.
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

/**
 * Shows one table cell. The default font size is read from the dimension resource matching large,
 * and callers may override it.
 */
@Composable
fun RowScope.ZodiacText(
    modifier: Modifier = Modifier.wrapContentWidth().wrapContentHeight(),
    large: Boolean,
    text: String,
    fontSize: TextUnit = dpToSp(
        dimensionResource(
            if (large) R.dimen.large_dialog_cell_chinese_year_age else R.dimen.monthly_chinese_zodiac_year_n_age
        )
    ),
) {
    // The large card uses a plain Text at a fixed size, while the compact card goes through
    // AutoResizeText.
    if (large) {
        Text(
            modifier = modifier,
            text = text,
            color = t(),
            fontSize = fontSize
        )
    } else {
        // The font size range runs from 1.sp up to fontSize and is passed positionally along with
        // the modifier, the text and the color.
        AutoResizeText(
            modifier,
            text,
            FontSizeRange(1.sp, fontSize),
            t(),
        )
    }
}

/**
 * Takes half of a ZodiacAgeCard row through the default weight(1f), which needs the RowScope
 * receiver.
 */
@Composable
fun RowScope.ZodiacNameRow(
    modifier: Modifier = Modifier.weight(1f).wrapContentHeight(),
    large: Boolean,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    text1: String,
    text2: String,
) {
    // SpaceBetween is the default arrangement, so the year sits at the start of the half and the
    // age at its end.
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ZodiacText(large = large, text = text1)
        ZodiacText(large = large, text = text2)
    }
}

/**
 * One table row: two equal halves, one per column, separated by the middle spacer.
 */
@Composable
fun ColumnScope.ZodiacAgeCard(
    modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    large: Boolean,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    text1: String,
    text2: String,
    text3: String,
    text4: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Left half, which holds text1 as the year and text2 as the padded age.
        ZodiacNameRow(
            large = large,
            text1 = text1,
            text2 = text2,
        )
        // The width resource switches with large, in the same way as the header spacer in
        // ZodiacCard, so both stay in step.
        Spacer(
            modifier = Modifier.width(
                dimensionResource(
                    if (large) R.dimen.large_dialog_cell_chinese_zodiac_middle_space
                    else R.dimen.monthly_chinese_zodiac_middle_space
                )
            )
        )
        // Right half, which holds text3 as the year and text4 as the padded age.
        ZodiacNameRow(
            large = large,
            text1 = text3,
            text2 = text4,
        )
    }
}

// Left-pads ages to two characters so the columns line up.
fun padAge(age: String): String {
    // An empty string becomes two spaces, "5" becomes " 5", and strings of two or more characters
    // such as "12" or "103" are returned unchanged.
    return if (age.length == 0) {
        age.padStart(2)
    } else if (age.length == 1) {
        age.padStart(2)
    } else {
        // Longer ages are never cut, so a three-digit age can make its column wider than the
        // others.
        age
    }
}

/** The zodiac card under the dialog's argument names: a large card whose tap closes the dialog. */
@Composable
fun ZodiacCard(isDialog: Boolean, zodiac: ChineseZodiac, languageCode: String, isSelected: Boolean, onCardClicked: () -> Unit) =
    ZodiacCard(large = isDialog, zodiac = zodiac, language = languageCode, alternatePig = isSelected, onZodiacClick = { onCardClicked() })
