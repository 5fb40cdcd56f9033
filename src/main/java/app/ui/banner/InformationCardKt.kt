/*
 * Builds the app's information cards, each a clickable Material 3 card with an optional leading
 * picture and a stack of texts. The three helpers cardWithPainter, cardWithImageUrl and
 * cardWithIcon each fill in one picture source and pass null for the others to infoCard. infoCard
 * lays out the picture and a text column in a ConstraintLayout. cardWithOptionalContent is a
 * separate Row layout that centres the picture vertically and shows only a headline and a body.
 * Both layouts choose the picture the same way: a painter first, then a non-blank image URL, then
 * a vector icon, and nothing if none is set.
 */
package app.ui.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import theme.defaultCardElevation
import app.dialog.DialogText as UiText
import coil.compose.AsyncImage
import com.velrobex.francecalendar.R

/**
 * Feeds the painter branch of infoCard. Because painter is non-null here, it always wins over the
 * null URL and icon. onImageClick, when given, adds a click handler on the image alone, on top of
 * the card's own onClick.
 */
@Composable
fun cardWithPainter(
    modifier: Modifier,
    padding: Float = 8f,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = colorResource(R.color.card_bg_day_night)
    ),
    shape: Shape = MaterialTheme.shapes.small,
    elevation: CardElevation = CardDefaults.cardElevation(
        defaultElevation = defaultCardElevation()
    ),
    onClick: () -> Unit,
    painter: Painter,
    onImageClick: (() -> Unit)? = null,
    headline: UiText?,
    body: UiText?,
    caption: UiText?,
    footer: UiText?,
) {
    infoCard(
        modifier = modifier,
        padding = padding,
        colors = colors,
        shape = shape,
        elevation = elevation,
        onClick = onClick,
        painter = painter,
        imageUrl = null,
        onImageClick = onImageClick,
        icon = null,
        iconTint = null,
        headline = headline,
        body = body,
        caption = caption,
        footer = footer,
    )
}

/**
 * Feeds the URL branch of infoCard. A blank imageUrl fails the isNullOrBlank check there, so the
 * card shows no picture. For example, imageUrl = " " makes hasImage false, and the texts then
 * start at the card's left padding.
 */
@Composable
fun cardWithImageUrl(
    modifier: Modifier,
    padding: Float = 8f,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = colorResource(R.color.card_bg_day_night)
    ),
    shape: Shape = MaterialTheme.shapes.small,
    elevation: CardElevation = CardDefaults.cardElevation(
        defaultElevation = defaultCardElevation()
    ),
    onClick: () -> Unit,
    imageUrl: String,
    onImageClick: (() -> Unit)? = null,
    headline: UiText?,
    body: UiText?,
    caption: UiText?,
    footer: UiText?,
) {
    infoCard(
        modifier = modifier,
        padding = padding,
        colors = colors,
        shape = shape,
        elevation = elevation,
        onClick = onClick,
        painter = null,
        imageUrl = imageUrl,
        onImageClick = onImageClick,
        icon = null,
        iconTint = null,
        headline = headline,
        body = body,
        caption = caption,
        footer = footer,
    )
}


/**
 * Feeds the icon branch of infoCard. No onImageClick is passed, so the icon never gets its own
 * click handler. tint is required here, although infoCard would otherwise fall back to
 * LocalContentColor.
 */
@Composable
fun cardWithIcon(
    modifier: Modifier,
    padding: Float = 8f,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = colorResource(R.color.card_bg_day_night)
    ),
    shape: Shape = MaterialTheme.shapes.small,
    elevation: CardElevation = CardDefaults.cardElevation(
        defaultElevation = defaultCardElevation()
    ),
    onClick: () -> Unit,
    icon: ImageVector,
    tint: Color,
    headline: UiText?,
    body: UiText?,
    caption: UiText?,
    footer: UiText?,
) {
    infoCard(
        modifier = modifier,
        padding = padding,
        colors = colors,
        shape = shape,
        elevation = elevation,
        onClick = onClick,
        painter = null,
        imageUrl = null,
        onImageClick = null,
        icon = icon,
        iconTint = tint,
        headline = headline,
        body = body,
        caption = caption,
        footer = footer,
    )
}


/**
 * The shared layout behind the three helpers and the list overloads. padding is turned into dp
 * inside the card, so the default 8f gives 8 dp on all four sides of the content. The optional
 * content slot is drawn after the four texts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun infoCard(
    modifier: Modifier,
    // inner padding of the card content, in dp
    padding: Float = 8f,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = colorResource(R.color.card_bg_day_night)
    ),
    shape: Shape = MaterialTheme.shapes.small,
    elevation: CardElevation = CardDefaults.cardElevation(
        defaultElevation = defaultCardElevation()
    ),
    onClick: () -> Unit,
    painter: Painter?,
    imageUrl: String?,
    onImageClick: (() -> Unit)? = null,
    icon: ImageVector?,
    iconTint: Color?,
    headline: UiText?,
    body: UiText?,
    caption: UiText?,
    footer: UiText?,
    content: (@Composable () -> Unit)? = null,
) {
    // One size taken from a dimension resource, used for the painter, URL and icon pictures alike,
    // so every picture occupies the same square.
    val imageSize = dimensionResource(R.dimen.information_list_item_card_image_size)

    // onClick makes the whole card surface clickable. Image click handlers are attached only to
    // the picture inside it.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(padding.dp)
        ) {
            // imageRef is created even when no picture is drawn. That is why the text column
            // checks hasImage below instead of always linking to imageRef.
            val (imageRef, textRef) = createRefs()
            // Must stay in step with the if/else chain below: it is true exactly when one of the
            // three branches draws something. For example, painter null, imageUrl "" and icon null
            // give false.
            val hasImage = painter != null || !imageUrl.isNullOrBlank() || icon != null
            // Shared by all three branches, so any picture is pinned to the top-left corner as an
            // imageSize square. Only the painter and URL branches add clipping on top of it.
            val imageModifier = Modifier
                .constrainAs(imageRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .size(imageSize)

            // Painter first, then image URL, then vector icon
            if (painter != null) {
                // ContentScale.Crop fills the square without distortion, and clip rounds its
                // corners with the small shape. clickable comes after clip, so the touch ripple
                // stays inside the rounded outline.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = imageModifier
                        .clip(MaterialTheme.shapes.small)
                        .then(if (onImageClick != null) Modifier.clickable { onImageClick() } else Modifier),
                    contentScale = ContentScale.Crop
                )
            } else if (!imageUrl.isNullOrBlank()) {
                // Coil's AsyncImage loads the URL asynchronously. It uses the same size, clip,
                // crop and optional click modifiers as the painter branch, so both kinds of image
                // look alike.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = imageModifier
                        .clip(MaterialTheme.shapes.small)
                        .then(if (onImageClick != null) Modifier.clickable { onImageClick() } else Modifier),
                    contentScale = ContentScale.Crop
                )
            } else if (icon != null) {
                // The icon is neither clipped nor clickable. With no tint it takes
                // LocalContentColor.current, which inside the Card is the card's content colour.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = imageModifier,
                    tint = iconTint ?: LocalContentColor.current
                )
            }

            Column(
                modifier = Modifier.constrainAs(textRef) {
                    if (hasImage) {
                        // The 8 dp margin is the gap between the picture's right edge and the
                        // texts. It applies only when a picture is actually drawn.
                        start.linkTo(imageRef.end, margin = 8.dp)
                    } else {
                        // With no picture, the column starts at the parent's start, so the text
                        // uses the full padded width.
                        start.linkTo(parent.start)
                    }
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // fillToConstraints sets the width to the span between the start link and the
                    // parent's end. Long texts therefore wrap instead of running under the picture
                    // or past the card edge.
                    width = Dimension.fillToConstraints
                }
            ) {
                // Each text is drawn only when it is non-null, in the order headline, body,
                // caption, footer. The headline is bold titleSmall, the others bodySmall.
                headline?.let {
                    Text(
                        text = it.asString(),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                body?.let {
                    Text(
                        text = it.asString(),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                caption?.let {
                    Text(
                        text = it.asString(),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                footer?.let {
                    Text(
                        text = it.asString(),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The optional slot comes last in the column, so callers can add their own
                // composables beneath the texts.
                content?.invoke()
            }
        }
    }
}

/**
 * A Row-based variant with no caption, footer or content slot. Its default colours also set
 * contentColor to onSurface, which is what an untinted icon picks up through LocalContentColor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun cardWithOptionalContent(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    // inner padding of the card content, in dp
    padding: Float = 8f,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = colorResource(R.color.card_bg_day_night),
        contentColor = MaterialTheme.colorScheme.onSurface
    ),
    shape: Shape = MaterialTheme.shapes.small,
    elevation: CardElevation = CardDefaults.cardElevation(
        defaultElevation = defaultCardElevation()
    ),
    onClick: () -> Unit,
    painter: Painter?,
    imageUrl: String?,
    onImageClick: (() -> Unit)? = null,
    icon: ImageVector?,
    iconModifier: Modifier? = null,
    iconTint: Color?,
    headline: UiText?,
    body: UiText?,
) {
    // The same dimension resource as infoCard. Here it sizes only the painter and URL images; the
    // icon branch does not use it.
    val imageSize = dimensionResource(R.dimen.information_list_item_card_image_size)

    Card(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
    ) {

        // CenterVertically centres the picture against the text column's height, whereas infoCard
        // pins the picture to the top.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(padding.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // ✅ Optional Painter, ImageUrl or Icon
            if (painter != null) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(imageSize)
                        .clip(MaterialTheme.shapes.small)
                        .then(if (onImageClick != null) Modifier.clickable { onImageClick() } else Modifier),
                    contentScale = ContentScale.Crop
                )
                // The spacer is added only after a picture that was actually drawn. With no
                // picture the texts start right at the padding edge, with no stray 8 dp gap.
                Spacer(modifier = Modifier.width(8.dp))
            } else if (!imageUrl.isNullOrBlank()) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(imageSize)
                        .clip(MaterialTheme.shapes.small)
                        .then(if (onImageClick != null) Modifier.clickable { onImageClick() } else Modifier),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(8.dp))
            } else if (icon != null) {
                // The icon does not use imageSize. Its size and placement come from iconModifier
                // when given, otherwise from Icon's own default.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = iconModifier ?: Modifier,
                    tint = iconTint ?: LocalContentColor.current
                )
                Spacer(modifier = Modifier.width(8.dp))
            }

            // Inside the Row, fillMaxWidth takes only the width left after the picture and spacer,
            // so the texts wrap within that space.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // ✅ Headline
                if (headline != null) {
                    // includeFontPadding = false drops the extra top and bottom font padding on
                    // Android. The 2 dp vertical padding then sets the spacing between headline
                    // and body more exactly.
                    Text(
                        text = headline.asString(),
                        modifier = Modifier
                            .padding(vertical = 2.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall.copy(
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
                // ✅ Body
                if (body != null) {
                    // The body is the same as the headline except for Normal weight and bodySmall
                    // style, so the two lines stay evenly spaced.
                    Text(
                        text = body.asString(),
                        modifier = Modifier
                            .padding(vertical = 2.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.bodySmall.copy(
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
            }
        }
    }
}

/**
 * The list cards' form of infoCard (eventlist): an icon with its colour, a title, an optional
 * subtitle and a footer, and an optional slot below the texts.
 */
@Composable
fun infoCard(
    modifier: Modifier,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = colorResource(R.color.card_bg_day_night)
    ),
    onClick: () -> Unit,
    icon: ImageVector,
    iconColor: Color,
    content: (@Composable () -> Unit)?,
    title: UiText,
    subtitle: UiText?,
    footer: UiText?,
) = infoCard(
    modifier = modifier, colors = colors, onClick = onClick, painter = null, imageUrl = null,
    icon = icon, iconTint = iconColor, headline = title, body = subtitle, caption = null,
    footer = footer, content = content,
)

/** The list cards' form of cardWithImageUrl: title, description and count-down text. */
@Composable
fun cardWithImageUrl(
    modifier: Modifier,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = colorResource(R.color.card_bg_day_night)
    ),
    onClick: () -> Unit,
    onImageClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)?,
    title: UiText?,
    description: UiText?,
    imageUrl: String,
    countDown: UiText?,
) = infoCard(
    modifier = modifier, colors = colors, onClick = onClick, painter = null, imageUrl = imageUrl,
    onImageClick = onImageClick, icon = null, iconTint = null, headline = title,
    body = description, caption = null, footer = countDown, content = content,
)

/** The list cards' form of cardWithPainter: title, description and count-down text. */
@Composable
fun cardWithPainter(
    modifier: Modifier,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = colorResource(R.color.card_bg_day_night)
    ),
    onClick: () -> Unit,
    onImageClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)?,
    title: UiText?,
    description: UiText?,
    painter: Painter,
    countDown: UiText?,
) = infoCard(
    modifier = modifier, colors = colors, onClick = onClick, painter = painter, imageUrl = null,
    onImageClick = onImageClick, icon = null, iconTint = null, headline = title,
    body = description, caption = null, footer = countDown, content = content,
)

/**
 * The day details' form of cardWithOptionalContent (celldetails): an image (painter, else the
 * image URL in imageText) or an icon in highlightColour, a title and a content text.
 */
@Composable
fun cardWithOptionalContent(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    onClick: () -> Unit,
    painter: Painter?,
    imageText: String?,
    imageOnClick: (() -> Unit)? = null,
    icon: ImageVector?,
    iconModifier: Modifier? = null,
    highlightColour: Color?,
    title: UiText?,
    content: UiText?,
) = cardWithOptionalContent(
    modifier = modifier, onClick = onClick, painter = painter, imageUrl = imageText,
    onImageClick = imageOnClick, icon = icon, iconModifier = iconModifier,
    iconTint = highlightColour, headline = title, body = content,
)
