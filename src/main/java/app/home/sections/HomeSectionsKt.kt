/*
 * Home screen sections, banners and prompt cards built with Jetpack Compose, with no state of
 * their own: every tap is passed to a caller lambda along with the tapped item or type. The four
 * list sections (birthdays, upcoming events, festivals, notes) take a nullable visible flag. Null
 * shows only the section label over reserved space, true shows a header row with round action
 * buttons above a horizontal LazyRow of fixed-width cards plus one trailing button, and false
 * draws nothing. The banner shortcuts are built on PainterCardButton and the prompts on
 * ImageInfoDialog, each wrapped in AnimatedVisibility so the caller's flag alone shows and hides
 * them.
 */
package app.home.sections

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Cake
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import app.dialog.DialogText
import app.birthday2.BirthdayListItem
import app.ui.banner.infoCard as HomeInfoCard
import app.ui.banner.IconifyIcon
import calendar.cell.AutoSizeRange
import calendar.cell.AutoSizeText
import theme.OnImageColor
import theme.homeButtonElevation
import theme.homeCardElevation
import app.date.calendarFromLocalDate
import app.date.formatCalendar
import app.ui.components.colorFromHex
import java.util.Calendar
import java.util.Locale

/**
 * Shared corner shapes: sizeLarge rounds the ImageInfoDialog card and sizeMedium rounds the icon
 * tiles in IconifyItem.
 */
val sizeLarge = RoundedCornerShape(16.dp)
val sizeMedium = RoundedCornerShape(12.dp)
val sizeSmall = RoundedCornerShape(8.dp)

@Composable
internal fun NewVersionDialog(visible: Boolean, onClick: () -> Unit, onDismiss: () -> Unit) {
    // Nothing in here changes visible, so the caller must clear its own flag in onClick or
    // onDismiss for the card to animate away.
    AnimatedVisibility(visible = visible) {
        // The image slot is an empty lambda, so the Box it fills measures to zero width, and the
        // text column starts 8 dp from the card's padded start edge.
        ImageInfoDialog(
            title = stringResource(id = R.string.new_version_available),
            text = stringResource(id = R.string.download_new_version_question),
            buttonText = stringResource(id = android.R.string.ok),
            image = {

            },
            onButtonClick = onClick,
            onDismiss = onDismiss
        )
    }
}

@Composable
internal fun CalendarDataUpdateDialog(visible: Boolean, onClick: () -> Unit, onDismiss: () -> Unit) {
    AnimatedVisibility(visible = visible) {
        // A null title makes ImageInfoDialog skip the title row, so only the message and the
        // download button appear above the close icon.
        ImageInfoDialog(
            title = null,
            text = stringResource(id = R.string.calendar_data_new_data_available_prompt_message),
            buttonText = stringResource(id = R.string.calendar_data_download_button_text),
            image = {

            },
            onButtonClick = onClick,
            onDismiss = onDismiss
        )
    }
}

@Composable
internal fun DiscoverShortcut(visible: Boolean, onClick: () -> Unit) {
    AnimatedVisibility(visible = visible) {
        // With enabled = false, PainterCardButton leaves the image untinted, but it still attaches
        // the click handler, so onClick fires on tap. A 32 dp corner is more than half of the 50
        // dp height, so the ends come out fully rounded.
        PainterCardButton(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp).fillMaxWidth().height(50.dp),
            title = stringResource(id = R.string.discover_shortcut_text),
            buttonShape = RoundedCornerShape(32.dp),
            painter = painterResource(id = R.drawable.discover_shortcut),
            enabled = false,
            onClick = onClick,
        )
    }
}

@Composable
internal fun GenericPrintBanner(visible: Boolean, onClick: () -> Unit) {
    AnimatedVisibility(visible = visible) {
        // Same pill layout as DiscoverShortcut, only with a different label and drawable. The
        // image is untinted, and taps still reach onClick because PainterCardButton applies
        // clickable whatever enabled is.
        PainterCardButton(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp).fillMaxWidth().height(50.dp),
            title = stringResource(id = R.string.generic_print_banner_label),
            buttonShape = RoundedCornerShape(32.dp),
            painter = painterResource(id = R.drawable.generic_print_shortcut),
            enabled = false,
            onClick = onClick,
        )
    }
}

@Composable
internal fun BirthdayListItemCard(
    birthdayListItem: BirthdayListItem,
    locale: Locale,
    onClick: (BirthdayListItem) -> Unit
) {
    // If dateKey cannot be turned into a Calendar, the card falls back to the current time, so the
    // date line then shows today's month and day rather than the birthday.
    val calendar =
        birthdayListItem.birthday.dateKey.calendarFromLocalDate() ?: Calendar.getInstance()
    // Maps the day count to a label: 0 gives the today string, 1 gives the tomorrow string, and
    // any other value, negative included, goes into the days-to-go format. For example, 5 yields
    // that string with 5 substituted.
    val daysToGoText = when (birthdayListItem.daysToGo) {
        0L -> stringResource(id = R.string.calendar_cell_details_today)
        1L -> stringResource(id = R.string.calendar_cell_details_tomorrow)
        else -> stringResource(
            id = R.string.calendar_cell_details_days_to_go,
            birthdayListItem.daysToGo
        )
    }
    // HomeInfoCard takes positional arguments, so their order matters. The card is a fixed 180 dp
    // wide with the cake icon in the birthday colour, and its three text lines are the birthday
    // content, the date formatted with the "MMM d" pattern in the given locale, and the days-to-go
    // label.
    HomeInfoCard(
        Modifier
            .width(180.dp)
            .wrapContentHeight(),
        8f,
        CardDefaults.cardColors(containerColor = colorResource(id = R.color.card_bg_day_night)),
        MaterialTheme.shapes.small,
        CardDefaults.cardElevation(defaultElevation = homeCardElevation()),
        {
            // Passes back the whole BirthdayListItem rather than just its birthday, so the caller
            // gets daysToGo as well.
            onClick(birthdayListItem)
        },
        null,
        null,
        null,
        Icons.Filled.Cake,
        colorResource(id = R.color.birthday_color),
        null,
        DialogText.Plain(birthdayListItem.birthday.content),
        DialogText.Plain(calendar.formatCalendar("MMM d", locale)),
        DialogText.Plain(daysToGoText)
    )
}

@Composable
internal fun BirthdaysSection(
    visible: Boolean?,
    birthdayListItems: List<BirthdayListItem>,
    locale: Locale,
    onViewAllClick: () -> Unit,
    onClick: (BirthdayListItem) -> Unit
) {
    // Tri-state visibility. Null reserves the section's space with a label and spacer, true draws
    // the full section, and false falls through to the empty branch and emits nothing.
    when {
        visible == null -> {
            SectionHeader(label = R.string.birthdays_upcoming_home_screen_setting)
        }
        visible == true -> {
            Column(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(end = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SectionLabel(label = R.string.birthdays_upcoming_home_screen_setting)
                    // Header shortcut to the full birthday list. It shares onViewAllClick with the
                    // trailing button at the end of the row, so both reach the same destination.
                    Button(
                        onClick = onViewAllClick,
                        modifier = Modifier.wrapContentSize(),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.button_day_night),
                            contentColor = colorResource(id = R.color.text_secondary)
                        ),
                        elevation = ButtonDefaults.buttonElevation(
                            defaultElevation = homeButtonElevation(),
                            pressedElevation = 0.dp
                        )
                    ) {
                        Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
                    }
                }
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentPadding = PaddingValues(horizontal = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Adds one extra slot after the cards. For 3 birthdays, indices 0 to 2 are
                    // cards and index 3 is the arrow button. An empty list still renders that lone
                    // arrow, so the row never collapses to nothing.
                    items(count = birthdayListItems.size + 1) { index ->
                        if (index < birthdayListItems.size) {
                            BirthdayListItemCard(
                                birthdayListItem = birthdayListItems[index],
                                locale = locale,
                                onClick = onClick
                            )
                        } else {
                            // Trailing view-all button, reached after scrolling past the last
                            // card.
                            IconButton(onClick = onViewAllClick) {
                                Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
                            }
                        }
                    }
                }
            }
        }
        else -> {}
    }
}

@Composable
internal fun NcCalendarEventItem(
    ncCalendarEvent: NcCalendarEvent,
    locale: Locale,
    onClick: (NcCalendarEvent) -> Unit
) {
    // Clickable 240 dp card that passes the tapped event back unchanged, and the width is the same
    // as the festival and note cards so their rows line up visually.
    Card(
        onClick = {
            onClick(ncCalendarEvent)
        },
        modifier = Modifier
            .width(240.dp)
            .wrapContentHeight(),
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.card_bg_day_night)),
        elevation = CardDefaults.cardElevation(defaultElevation = homeCardElevation())
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            val titleRef = createRef()
            // A null title shows as an empty string, so the card keeps its padded height instead
            // of collapsing.
            Text(
                text = ncCalendarEvent.title.orEmpty(),
                modifier = Modifier
                    .constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(8.dp)
            )
        }
    }
}

@Composable
internal fun UpcomingEventsSection(
    visible: Boolean?,
    ncCalendarEventList: List<NcCalendarEvent>,
    locale: Locale,
    eventSourceSettingsVisible: Boolean,
    onEventSourceSettingsClick: () -> Unit,
    onViewAllClick: () -> Unit,
    onRequestCalendarPermissionClick: () -> Unit,
    onClick: (NcCalendarEvent) -> Unit
) {
    // Same null, true and false contract as BirthdaysSection. The only difference is the header's
    // extra settings button and the choice of trailing item.
    when {
        visible == null -> {
            SectionHeader(label = R.string.upcoming_events_label)
        }
        visible == true -> {
            Column(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(end = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SectionLabel(label = R.string.upcoming_events_label)
                    Row(
                        modifier = Modifier.wrapContentSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A 36 dp round settings button. Its content padding is zeroed so the icon
                        // is not squeezed by the default button padding inside such a small
                        // circle. It is shown whenever the section is visible, whatever
                        // eventSourceSettingsVisible says.
                        Button(
                            onClick = onEventSourceSettingsClick,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(36.dp),
                            shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(id = R.color.button_day_night),
                                contentColor = colorResource(id = R.color.text_secondary)
                            ),
                            elevation = ButtonDefaults.buttonElevation(
                                defaultElevation = homeButtonElevation(),
                                pressedElevation = 0.dp
                            ),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
                        }
                        Button(
                            onClick = onViewAllClick,
                            modifier = Modifier.wrapContentSize(),
                            shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(id = R.color.button_day_night),
                                contentColor = colorResource(id = R.color.text_secondary)
                            ),
                            elevation = ButtonDefaults.buttonElevation(
                                defaultElevation = homeButtonElevation(),
                                pressedElevation = 0.dp
                            )
                        ) {
                            Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
                        }
                    }
                }
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentPadding = PaddingValues(horizontal = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Events are laid out with the keyless items overload, so each slot is tracked
                    // by position. A change in list order recomposes cards by index rather than
                    // following the events.
                    items(
                        items = ncCalendarEventList,
                    ) {
                        NcCalendarEventItem(ncCalendarEvent = it, locale = locale, onClick = onClick)
                    }
                    // Exactly one trailing item follows the events. When
                    // eventSourceSettingsVisible is true it is a settings icon that calls
                    // onRequestCalendarPermissionClick; otherwise it is the usual view-all arrow.
                    item {
                        if (eventSourceSettingsVisible) {
                            IconButton(onClick = onRequestCalendarPermissionClick) {
                                Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
                            }
                        } else {
                            IconButton(onClick = onViewAllClick) {
                                Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
                            }
                        }
                    }
                }
            }
        }
        else -> {}
    }
}

@Composable
internal fun FestDayItemCard(
    festDayItem: FestDayItem,
    onClick: (FestDayItem) -> Unit
) {
    // Four stacked text rows: date, title, description and countdown. The vertical paddings step
    // 8/4, 4/2, 2/0 and 0/8 dp so the rows sit tight together inside an 8 dp frame.
    Card(
        onClick = {
            onClick(festDayItem)
        },
        modifier = Modifier
            .width(240.dp)
            .wrapContentHeight(),
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.card_bg_day_night)),
        elevation = CardDefaults.cardElevation(defaultElevation = homeCardElevation())
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The date is shown as given, without locale formatting in this card, in the secondary
            // colour at 12 sp.
            Text(
                text = festDayItem.date,
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 4.dp),
                color = colorResource(id = R.color.text_secondary),
                fontSize = 12.sp,
            )
            // Title, description and countdown are nullable and resolved when drawn. A null
            // becomes an empty string, so that row still takes its padding and line height.
            Text(
                text = festDayItem.title?.resolve() ?: "",
                modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 2.dp),
                style = LocalTextStyle.current.copy(
                    color = colorResource(id = R.color.text_primary),
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )
            )
            Text(
                text = festDayItem.description?.resolve() ?: "",
                modifier = Modifier.padding(start = 8.dp, top = 2.dp, end = 8.dp),
                style = LocalTextStyle.current.copy(
                    color = colorResource(id = R.color.text_secondary),
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
            )
            // fillMaxWidth is what lets TextAlign.End push the countdown to the card's right edge;
            // a wrap-content Text would stay at the start.
            Text(
                text = festDayItem.countDown?.resolve() ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                color = colorResource(id = R.color.text_secondary),
                fontSize = 12.sp,
                textAlign = TextAlign.End
            )
        }
    }
}

@Composable
internal fun FestivalsSection(
    visible: Boolean?,
    festDayItems: List<FestDayItem>,
    onViewAllClick: () -> Unit,
    onClick: (FestDayItem) -> Unit
) {
    // Same tri-state handling as the other sections. Null keeps the label and spacer, true shows
    // the row, and false shows nothing.
    when {
        visible == null -> {
            SectionHeader(label = R.string.upcoming_festivals_label)
        }
        visible == true -> {
            Column(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(end = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SectionLabel(label = R.string.upcoming_festivals_label)
                    Button(
                        onClick = onViewAllClick,
                        modifier = Modifier.wrapContentSize(),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.button_day_night),
                            contentColor = colorResource(id = R.color.text_secondary)
                        ),
                        elevation = ButtonDefaults.buttonElevation(
                            defaultElevation = homeButtonElevation(),
                            pressedElevation = 0.dp
                        )
                    ) {
                        Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
                    }
                }
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentPadding = PaddingValues(horizontal = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Festival cards fill indices below festDayItems.size and the final index
                    // holds the arrow. Two festivals give three slots, with the arrow at index 2.
                    items(count = festDayItems.size + 1) { index ->
                        if (index < festDayItems.size) {
                            FestDayItemCard(festDayItem = festDayItems[index], onClick = onClick)
                        } else {
                            IconButton(onClick = onViewAllClick) {
                                Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
                            }
                        }
                    }
                }
            }
        }

        else -> {}
    }
}

@Composable
internal fun CalendarNoteItem(
    calendarNotes2: CalendarNotes2,
    locale: Locale,
    onClick: (CalendarNotes2) -> Unit
) {
    // Same card frame as the event card, but here the 8 dp padding sits on the ConstraintLayout
    // itself, so it insets the whole content area rather than one Text.
    Card(
        onClick = {
            onClick(calendarNotes2)
        },
        modifier = Modifier
            .width(240.dp)
            .wrapContentHeight(),
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.card_bg_day_night)),
        elevation = CardDefaults.cardElevation(defaultElevation = homeCardElevation())
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(8.dp)
        ) {
            val contentRef = createRef()
            // A null note content shows as blank text, keeping the card at its padded minimum
            // height.
            Text(
                text = calendarNotes2.content.orEmpty(),
                modifier = Modifier.constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            )
        }
    }
}

@Composable
internal fun NotesSection(
    visible: Boolean?,
    calendarNotes2List: List<CalendarNotes2>,
    locale: Locale,
    onViewAllClick: () -> Unit,
    onClick: (CalendarNotes2) -> Unit
) {
    // Null shows only the notes label with reserved space, true shows the header and the scrolling
    // cards, and false renders nothing.
    when {
        visible == null -> {
            SectionHeader(label = R.string.upcoming_notes_label)
        }
        visible == true -> {
            Column(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(end = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SectionLabel(label = R.string.upcoming_notes_label)
                    Button(
                        onClick = onViewAllClick,
                        modifier = Modifier.wrapContentSize(),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.button_day_night),
                            contentColor = colorResource(id = R.color.text_secondary)
                        ),
                        elevation = ButtonDefaults.buttonElevation(
                            defaultElevation = homeButtonElevation(),
                            pressedElevation = 0.dp
                        )
                    ) {
                        Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
                    }
                }
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentPadding = PaddingValues(horizontal = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // One slot per note plus a final view-all arrow. An empty note list still
                    // yields that single arrow button.
                    items(count = calendarNotes2List.size + 1) { index ->
                        if (index < calendarNotes2List.size) {
                            CalendarNoteItem(
                                calendarNotes2 = calendarNotes2List[index],
                                locale = locale,
                                onClick = onClick
                            )
                        } else {
                            IconButton(onClick = onViewAllClick) {
                                Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
                            }
                        }
                    }
                }
            }
        }
        else -> {}
    }

}

@Composable
internal fun PainterCardButton(
    modifier: Modifier,
    title: String,
    buttonShape: Shape,
    painter: Painter,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // clip comes before clickable so the press ripple is confined to buttonShape. The click
    // handler is attached whatever enabled is; enabled only changes the image tint.
    ConstraintLayout(
        modifier = modifier
            .clip(buttonShape)
            .clickable { onClick() }
    ) {
        // Three references: the background image spans the whole area, the arrow icon is pinned to
        // the end, and the title fills the space left between the start edge and the icon.
        val (imageRef, iconRef, titleRef) = createRefs()
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(imageRef) {
                    // Linking all four sides with fillToConstraints stretches the image to exactly
                    // the button's size, and ContentScale.Crop then fills it without distortion by
                    // trimming the overflow.
                    linkTo(parent.start, parent.top, parent.end, parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .clip(buttonShape),
            contentScale = ContentScale.Crop,
            // When set, the image is darkened with a translucent black tint
            colorFilter = if (enabled) {
                ColorFilter.tint(
                    colorResource(id = R.color.half_transparent_black),
                    BlendMode.ColorBurn
                )
            } else {
                null
            }
        )
        // padding comes before size, so the arrow claims a 48 dp slot while drawing a 24 dp glyph,
        // vertically centred against the right edge.
        Icon(
            imageVector = Icons.Filled.ArrowForward,
            contentDescription = null,
            modifier = Modifier
                .padding(12.dp)
                .size(24.dp)
                .constrainAs(iconRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
            tint = OnImageColor
        )
        // The title's end is tied to the icon's start with fillToConstraints, so its width stops
        // before the arrow. Inside that box it keeps a 16 dp inset, stays on one line, and is
        // ellipsised if it still overflows.
        AutoSizeText(
            modifier = Modifier
                .constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    end.linkTo(iconRef.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .padding(16.dp),
            text = title,
            fontSizeRange = AutoSizeRange(4.sp, 14.sp, 0.5.sp),
            color = OnImageColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
internal fun ImageInfoDialog(
    title: String?,
    text: String?,
    buttonText: String,
    image: @Composable BoxScope.() -> Unit,
    color: Color = MaterialTheme.colorScheme.primaryContainer,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The card colour defaults to the theme's primaryContainer; callers such as
    // NotificationPermissionDialog override it.
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = sizeLarge,
        colors = CardDefaults.cardColors(containerColor = color)
    ) {
        // A horizontal gradient from transparent to a translucent white. The infinite end x is
        // resolved by Compose to the drawing width, so the fade always spans the full card
        // whatever its size.
        ConstraintLayout(
            modifier = Modifier
                .background(
                    Brush.linearGradient(
                        colors = listOf(
                            Color.Transparent,
                            colorResource(id = R.color.three_quarter_transparent_white)
                        ),
                        start = Offset(0.0f, 0.0f),
                        end = Offset(Float.POSITIVE_INFINITY, 0.0f)
                    )
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
        ) {
            // Three slots: the caller's image at the start, the text column in the middle, and the
            // close button top-right.
            val (imageRef, contentRef, closeRef) = createRefs()
            Box(
                modifier = Modifier.constrainAs(imageRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                content = image
            )
            // The column's start is tied 8 dp after the image and its end to the close button, and
            // fillToConstraints makes long text wrap within that gap instead of running under the
            // close icon.
            Column(
                modifier = Modifier.constrainAs(contentRef) {
                    start.linkTo(imageRef.end, margin = 8.dp)
                    end.linkTo(closeRef.start)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                }
            ) {
                // A null title or null text skips that row, but an empty string still emits an
                // empty Text. ReferralLearnMoreDialog relies on this by passing "" instead of
                // null.
                if (title != null) {
                    Text(text = title, style = MaterialTheme.typography.titleMedium)
                }
                if (text != null) {
                    Text(text = text)
                }
                Button(onClick = onButtonClick) {
                    Text(text = buttonText)
                }
            }
            // Dismiss is separate from the primary button. Each calls its own lambda, and neither
            // hides the card by itself.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.constrainAs(closeRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

@Composable
internal fun IconifyItem(
    modifier: Modifier,
    iconifyCode: String,
    label: String,
    color: Color,
    onClick: () -> Unit
) {
    // The 2 dp horizontal padding is added on top of whatever modifier the caller passes, such as
    // the weight from QuickAccessSection, giving a small gap between neighbouring tiles.
    Column(
        modifier = modifier.padding(horizontal = 2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order shapes the tile. The border is drawn outside the clip, the ripple and
        // background are clipped to the 12 dp rounded square, and the final 12 dp padding leaves a
        // 26 dp icon inside the 50 dp tile.
        IconifyIcon(
            Modifier
                .size(50.dp)
                .border(1.dp, colorFromHex("be888888"), sizeMedium)
                .clip(sizeMedium)
                .clickable { onClick() }
                .background(MaterialTheme.colorScheme.secondary)
                .padding(12.dp),
            iconifyCode,
            color
        )
        // The label is clickable too and calls the same onClick, so tapping either the tile or its
        // text triggers the item.
        Text(
            text = label,
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { onClick() },
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * Lays out every quick-access item in one non-scrolling row, so the whole list must fit on screen
 * at once.
 */
@Composable
internal fun QuickAccessSection(
    quickAccessList: List<QuickAccessItem>,
    onClick: (QuickAccessType) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        SectionLabel(label = R.string.quick_access)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Each tile gets weight(1f), so n items share the row width equally; with four items,
            // each takes a quarter. The label and colour are resolved from the item's resource
            // ids, and a tap reports only the item's type.
            quickAccessList.forEach { item ->
                IconifyItem(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    iconifyCode = item.iconifyCode,
                    label = stringResource(id = item.labelResId),
                    color = colorResource(id = item.colorResId),
                    onClick = { onClick(item.type) }
                )
            }
        }
    }
}

@Composable
internal fun SectionLabel(@StringRes label: Int) {
    // The common bold section title with 8 dp padding on every side, used by the sections, the
    // quick-access row and the Ramadan card.
    Text(
        text = stringResource(id = label),
        modifier = Modifier.padding(8.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Placeholder shown while a section's visible flag is still null. It draws the label plus a 32 dp
 * spacer so the area has height before the real content arrives.
 */
@Composable
internal fun SectionHeader(@StringRes label: Int) {
    Column(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        SectionLabel(label = label)
        Spacer(modifier = Modifier.height(32.dp))
    }

}

@Composable
internal fun FeatureCard(
    title: String,
    icon: ImageVector,
    iconColor: Color,
    onClick: () -> Unit
) {
    // A wrap-content card whose inner layout has a 100 dp minimum width, so short titles still
    // give a reasonably wide tap target.
    Card(
        onClick = onClick,
        modifier = Modifier.wrapContentSize(),
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.card_bg_day_night)),
        elevation = CardDefaults.cardElevation(defaultElevation = homeCardElevation())
    ) {
        ConstraintLayout(
            modifier = Modifier
                .wrapContentSize()
                .defaultMinSize(minWidth = 100.dp)
        ) {
            val (iconRef, titleRef) = createRefs()
            // Linking both start and end to the parent centres the icon horizontally, 8 dp below
            // the top.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.constrainAs(iconRef) {
                    top.linkTo(parent.top, margin = 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                tint = iconColor
            )
            // The title is centred the same way and placed 4 dp below the icon. It has no bottom
            // link, so the card's height wraps down to the text.
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(iconRef.bottom, margin = 4.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
        }
    }
}

@Composable
internal fun RamadanImsakCard(
    visible: Boolean,
    onClick: () -> Unit
) {
    AnimatedVisibility(visible = visible) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The label sits above the button, so this is the only banner here that carries its
            // own section title.
            SectionLabel(label = R.string.imsak_buka_puasa_schedule_label)
            // enabled = true is the one case here that darkens the mosque image with the tint in
            // PainterCardButton, giving contrast for the light-coloured title and icon.
            PainterCardButton(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp).fillMaxWidth().height(50.dp),
                title = stringResource(id = R.string.imsak_buka_puasa_schedule),
                buttonShape = MaterialTheme.shapes.medium,
                painter = painterResource(id = R.drawable.bg_mosque),
                enabled = true,
                onClick = onClick,
            )
        }
    }
}

@Composable
internal fun RamadanPrintBanner(
    visible: Boolean,
    compact: Boolean,
    onClick: () -> Unit
) {
    AnimatedVisibility(visible = visible) {
        PainterCardButton(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = if (compact) 2.dp else 8.dp).fillMaxWidth().height(50.dp),
            title = stringResource(id = R.string.ramadan_print_banner_label),
            buttonShape = MaterialTheme.shapes.medium,
            painter = painterResource(id = R.drawable.ramadan_print_shortcut),
            enabled = false,
            onClick = onClick,
        )
    }
}

@Composable
internal fun ReferralLearnMoreDialog(
    visible: Boolean,
    title: DialogText?,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    AnimatedVisibility(visible = visible) {

        // A null title becomes "", so the title Text is still emitted (empty) and ImageInfoDialog
        // does not skip that row; the message text is left out because null is passed.
        ImageInfoDialog(
            title = title?.resolve() ?: "",
            text = null,
            buttonText = stringResource(id = R.string.referral_screen_learn_more),
            image = {

            },
            onButtonClick = onClick,
            onDismiss = onDismiss
        )
    }
}

@Composable
internal fun NotificationPermissionDialog(
    visible: Boolean,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    AnimatedVisibility(visible = visible) {

        // Overrides the default card colour with the theme's outlineVariant, setting this prompt
        // apart from the primaryContainer cards.
        ImageInfoDialog(
            title = stringResource(id = R.string.notification_settings),
            text = stringResource(id = R.string.notification_permission_not_granted),
            buttonText = stringResource(id = android.R.string.ok),
            image = {

            },
            color = MaterialTheme.colorScheme.outlineVariant,
            onButtonClick = onClick,
            onDismiss = onDismiss
        )
    }
}

@Composable
internal fun ReminderIntroDialog(
    visible: Boolean,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    expandDrawer: () -> Unit
) {
    AnimatedVisibility(visible = visible) {
        ImageInfoDialog(
            title = stringResource(id = R.string.reminder_dialog_intro_title),
            text = stringResource(id = R.string.reminder_dialog_intro_description),
            buttonText = stringResource(id = android.R.string.ok),
            image = {

            },
            onButtonClick = onClick,
            onDismiss = onDismiss
        )
        // The constant key makes expandDrawer run once each time the dialog content enters
        // composition. AnimatedVisibility removes that content after it hides, so showing the
        // dialog again runs expandDrawer again.
        LaunchedEffect(key1 = true) {
            expandDrawer()
        }
    }
}
