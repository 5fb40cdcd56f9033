/*
 * Draws the birthday screens in Jetpack Compose: a scrolling list of birthday rows that ends with
 * a sync-status row, and a header card that sums up the next birthday. BirthdayLazyList hands each
 * list entry to the BirthdayListItem composable. That composable puts an optional date label
 * beside a BirthdayCard and can add a countdown line under the row. Click and more-options
 * callbacks pass unchanged from the list down to each card, so the caller decides what every tap
 * does. Cards and date labels share one colour rule: highLightColor when isDatePassed holds for
 * the birthday, otherwise primaryColor.
 */
package app.birthday2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.francecalendar.R
import java.text.DateFormatSymbols
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Clickable rounded card showing one birthday's text with a trailing more-options button; a tap on
 * the card body and a tap on the button each report the same Birthday to their own callback.
 */
@Composable
fun BirthdayCard(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    birthday: Birthday,
    onBirthdayClick: (Birthday) -> Unit,
    onMoreOptionsClick: (Birthday) -> Unit,
) {
    Card(
        onClick = { onBirthdayClick(birthday) },
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = when {
                // A birthday that isDatePassed reports as passed gets the theme-dependent
                // highlight colour; any other birthday uses the app's primary colour.
                isDatePassed(birthday) -> highLightColor(isSystemInDarkTheme())
                else -> primaryColor()
            }
        ),
        shape = RoundedCornerShape(16.dp)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 8.dp, top = 4.dp, bottom = 4.dp)
        ) {
            // Two references let the text be laid out relative to the icon button inside the same
            // ConstraintLayout.
            val (contentRef, moreOptionsRef) = createRefs()
            Text(
                modifier = Modifier
                    .padding(4.dp)
                    .constrainAs(contentRef) {
                        start.linkTo(parent.start)
                        // Ending the text at the button's start and using fillToConstraints gives
                        // the text only the space left of the button, so long content wraps
                        // instead of running under the icon.
                        end.linkTo(moreOptionsRef.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    },
                text = birthday.content
            )
            // The button is pinned to the right edge and centred vertically, and it keeps its own
            // size while the text takes the rest.
            IconButton(
                modifier = Modifier.constrainAs(moreOptionsRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                onClick = {
                    onMoreOptionsClick(birthday)
                }
            ) {
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
            }
        }
    }
}

@Composable
fun BirthdayListItem(
    birthdayListItem: BirthdayListItem,
    locale: Locale,
    onBirthdayClick: (Birthday) -> Unit,
    onMoreOptionsClick: (Birthday) -> Unit,
) {
    // Destructuring is positional: the first two components are ignored, and the next four are
    // taken as the birthday, isFirst, isLast and daysToGo in that order.
    val (_, _, birthday, isFirst, isLast, daysToGo) = birthdayListItem
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 8.dp, top = 4.dp, end = 24.dp, bottom = 4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weights 1 and 5, this date column takes one sixth of the row and the card five
            // sixths, so cards line up even when the column is empty.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f)
                    .padding(end = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the first row of a group shows the date label, and later rows keep a blank
                // column. For a dateKey of "20240315", characters 4–6 give "03", which is 3, and
                // subtracting 1 gives index 2 into the locale's zero-based shortMonths array.
                if (isFirst) {
                    // Month and day are taken from the date key (yyyyMMdd)
                    Text(
                        text = DateFormatSymbols(locale).shortMonths[birthday.dateKey.substring(4, 6).toInt() - 1]
                            .uppercase(Locale.getDefault()),
                        style = MaterialTheme.typography.titleSmall.copy(
                            color = if (isDatePassed(birthday)) highLightColor(isSystemInDarkTheme()) else primaryColor(),
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // The day is shown as the raw two characters from the key, so a leading zero
                    // stays, as in "05".
                    Text(
                        modifier = Modifier.padding(top = 0.dp),
                        text = birthday.dateKey.substring(6, 8),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (isDatePassed(birthday)) highLightColor(isSystemInDarkTheme()) else primaryColor(),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
            BirthdayCard(
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(5f),
                birthday = birthday,
                onBirthdayClick = onBirthdayClick,
                onMoreOptionsClick = onMoreOptionsClick,
            )
        }
        // Only the last row of a group shows the countdown, right-aligned under the card.
        if (isLast) {
            val context = LocalContext.current
            // Zero days picks the "today" string and one day picks "tomorrow"; any other value,
            // for example 12, is passed as the format argument of the days-to-go string.
            val text = when (daysToGo) {
                0L -> context.getString(R.string.calendar_cell_details_today)
                1L -> context.getString(R.string.calendar_cell_details_tomorrow)
                else -> context.getString(R.string.calendar_cell_details_days_to_go, daysToGo)
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 2.dp, bottom = 16.dp),
                text = text,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = colorResource(id = R.color.birthday_countdown)
                ),
                textAlign = TextAlign.End
            )
        }
    }
}

@Composable
fun BirthdayLazyList(
    birthdayListItems: List<BirthdayListItem>,
    locale: Locale,
    onBirthdayClick: (Birthday) -> Unit,
    onMoreOptionsClick: (Birthday) -> Unit,
    lastSyncMillis: Long,
    onRetry: () -> Unit = NoOpAction,
    scrollStage: Int = 0,
) {
    val listState = rememberLazyListState()
    // The list state is remembered outside LazyColumn so the launched effect below can scroll the
    // same list.
    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(vertical = 8.dp)
    ) {
        // Each entry becomes its own lazy item, in the order given, so a list index equals a
        // position in birthdayListItems.
        birthdayListItems.forEach {
            item {
                BirthdayListItem(
                    birthdayListItem = it,
                    locale = locale,
                    onBirthdayClick = onBirthdayClick,
                    onMoreOptionsClick = onMoreOptionsClick,
                )
            }
        }
        // The sync-status row is always appended after the birthdays, at index equal to the list
        // size, and it is still shown when the list is empty.
        item {
            SyncStatusItem(
                lastSyncMillis = lastSyncMillis,
                birthdays = birthdayListItems,
                onRetry = onRetry,
            )
        }
    }

    // Scroll to the requested item after a short delay whenever the list changes
    LaunchedEffect(birthdayListItems.hashCode()) {
        // The child coroutine belongs to the effect's scope, so it is cancelled when the key
        // changes or the list leaves composition.
        launch {
            // Waiting 800 ms before scrolling gives the new items time to be laid out first.
            delay(800L)
            // scrollStage is an item index, and with the default of 0 the list scrolls to the
            // first row.
            listState.animateScrollToItem(scrollStage)
        }
    }
}

/**
 * Header card for the soonest birthday; it draws nothing when the list is empty and otherwise
 * reads only the first entry's details.
 */
@Composable
fun UpcomingBirthdayCard(birthdayList: List<Birthday>, locale: Locale) {
    // The empty check also protects every birthdayList[0] access further down.
    if (birthdayList.isNotEmpty()) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RectangleShape,
            elevation = CardDefaults.cardElevation(defaultElevation = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        Brush.verticalGradient(listOf(BirthdayGradientStart, BirthdayGradientEnd))
                    )
                    .padding(horizontal = 8.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.birthday_cake_star),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                )
                Column(
                    modifier = Modifier
                        .weight(3f)
                        .wrapContentHeight()
                        .padding(start = 16.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The first birthday's date is read as a Calendar, and a null result falls
                    // through to the "upcoming" heading.
                    val currentCalendar = birthdayList[0].toCalendar()
                    // Only month and day are compared with the current date, and the year is
                    // ignored. A birthday on 15 March matches any 15 March, which shows the
                    // "today" heading; any mismatch shows "upcoming" with the next date in the
                    // locale's long format.
                    if (currentCalendar == null || currentCalendar.get(Calendar.MONTH) != Calendar.getInstance().get(
                            Calendar.MONTH
                        ) || currentCalendar.get(
                            Calendar.DAY_OF_MONTH
                        ) != Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                    ) {
                        Text(
                            text = stringResource(id = R.string.birthday_upcoming),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = Color.White,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Text(
                            text = birthdayList[0].getNextBirthdayLocalDate().format(
                                DateTimeFormatter.ofLocalizedDate(
                                    FormatStyle.LONG
                                ).withLocale(locale)
                            ),
                            style = MaterialTheme.typography.bodyMedium.copy(color = Color.White)
                        )
                    } else {
                        Text(
                            text = stringResource(id = R.string.birthday_today),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = Color.White,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    // The loop runs over every index, but the i < 1 check means only the first
                    // birthday's name and age line are drawn.
                    for (i in birthdayList.indices) {
                        if (i < 1) {
                            Text(
                                text = birthdayList[i].content,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = Color.White,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                            val birthday = birthdayList[i]
                            val context = LocalContext.current
                            val days = birthday.getDaysToNextBirthday()
                            // The birth year is read from the first four characters of the
                            // yyyyMMdd key.
                            val birthYear = birthday.dateKey.substring(0, 4).toInt()
                            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                            val datePassed = isDatePassed(birthday)
                            // The age starts as a plain year difference: born 1990 with a current
                            // year of 2024 gives 34, and the next line makes it 35 when
                            // isDatePassed is true.
                            var nextAge = currentYear - birthYear
                            if (datePassed) {
                                nextAge++
                            }
                            // Zero days uses the "years old today" string and otherwise a "days to
                            // years old" sentence. Singular or plural forms are chosen for both
                            // parts: more than 1 takes the plural, so 1 day and 1 year use
                            // singular strings.
                            val ageText = if (days == 0L) {
                                if (nextAge > 1) {
                                    context.getString(R.string.birthday_years_old_today, nextAge)
                                } else {
                                    context.getString(R.string.birthday_year_old_today, nextAge)
                                }
                            } else {
                                val daysText = if (days > 1L) {
                                    context.getString(R.string.birthday_age_days, days)
                                } else {
                                    context.getString(R.string.birthday_age_day, days)
                                }
                                val yearsText = if (nextAge > 1) {
                                    context.getString(R.string.birthday_years_old, nextAge)
                                } else {
                                    context.getString(R.string.birthday_year_old, nextAge)
                                }
                                context.getString(R.string.birthday_x_days_to_y_years_old, daysText, yearsText)
                            }
                            Text(
                                text = ageText,
                                style = MaterialTheme.typography.bodySmall.copy(color = Color.White)
                            )
                        }
                    }
                    // With three birthdays this adds a right-aligned line passing 2 for the ones
                    // not detailed above, and with one birthday the line is skipped.
                    if (birthdayList.size > 1) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            text = stringResource(
                                R.string.birthday_upcoming_more,
                                birthdayList.size - 1
                            ),
                            style = MaterialTheme.typography.bodySmall.copy(color = Color.White),
                            textAlign = TextAlign.End
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun primaryColor() = colorResource(id = R.color.colorPrimary5)

/**
 * Returns one of two fixed ARGB colours, choosing the dark-theme value when isDarkMode is true;
 * callers pass isSystemInDarkTheme().
 */
@Composable
fun highLightColor(isDarkMode: Boolean): Color {
    return if (isDarkMode) {
        Color(4288783283)
    } else {
        Color(4286941337)
    }
}
