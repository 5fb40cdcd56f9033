/*
 * Renders three kinds of entry in a cell's details list as full-width cards built by
 * cardWithOptionalContent: birthdays, festival days and calendar events. Each card hands its own
 * item back through onClick, so the caller decides what a tap does.
 */
package celldetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.banner.cardWithOptionalContent
import com.google.android.gms.internal.ads.ji0
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import app.dialog.DialogText
import icons.birthdayIcon
import model.Birthday
import eventlist.EventUiModel

@Composable
fun BirthdayCard(
    birthday: Birthday,
    onClick: (Birthday) -> Unit
) {
    // Birthday and event icons share this dimension, so both cards show icons of the same size.
    val imageSize = dimensionResource(R.dimen.information_list_item_card_image_size)
    cardWithOptionalContent(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(0.dp),
        onClick = { onClick(birthday) },
        painter = null,
        imageText = null,
        icon = birthdayIcon(),
        iconModifier = Modifier.size(imageSize),
        highlightColour = colorResource(R.color.birthday_color),
        title = DialogText.DynamicString(birthday.name),
        content = birthday.detailText
    )
}

@Composable
fun FestDayCard(
    festDayItem: FestDayItem,
    onClick: (FestDayItem) -> Unit,
    onImageClick: (FestDayItem) -> Unit
) {
    // Festival cards show an image instead of an icon and have no highlight colour, and a tap on
    // the image reaches onImageClick rather than onClick.
    cardWithOptionalContent(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(0.dp),
        onClick = { onClick(festDayItem) },
        painter = painterResource(festDayItem.imageResId),
        imageText = festDayItem.imageUrl,
        imageOnClick = { onImageClick(festDayItem) },
        icon = null,
        highlightColour = null,
        title = festDayItem.title,
        content = festDayItem.description
    )
}

@Composable
fun EventCard(
    yunoEventEvent: EventUiModel,
    onClick: (EventUiModel) -> Unit
) {
    // The highlight comes from the event's own colour Int, which Color(Int) reads as packed ARGB.
    cardWithOptionalContent(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(0.dp),
        onClick = { onClick(yunoEventEvent) },
        painter = null,
        imageText = null,
        icon = ji0.b(),
        iconModifier = Modifier.size(dimensionResource(R.dimen.information_list_item_card_image_size)),
        highlightColour = Color(yunoEventEvent.calendarEvent.color),
        title = DialogText.DynamicString(yunoEventEvent.calendarEvent.title),
        content = if (yunoEventEvent.calendarEvent.description.isNotBlank()) {
            // With a description, the content is the description, a line break and the resolved
            // time; for example, "Team sync" and "10:00" give "Team sync\n10:00".
            DialogText.DynamicString("${yunoEventEvent.calendarEvent.description}\n${yunoEventEvent.timeText.resolveCompose()}")
        } else {
            // A blank or whitespace-only description falls back to the time text alone.
            yunoEventEvent.timeText
        }
    )
}
