/*
 * Lays out one discovery card inside the caller's ConstraintLayout, so it must be called from that
 * scope because it uses createRefs and constrainAs. A cropped banner image is pinned to the left
 * edge, and a column to its right stacks dates, title, subtitle, a location line and price with
 * categories. The dates and price blocks each get their own nested ConstraintLayout because those
 * helpers are ConstraintLayoutScope extensions that create their own refs. The language code is
 * passed unchanged to every helper that localizes text.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.google.android.gms.internal.ads.getRegionNameFromLanguageCode
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified

@Composable
fun ConstraintLayoutScope.DiscoveryCardContent(
    discovery: DiscoverySimplified,
    languageCode: String
) {
  // Two refs are enough: the image, and the text column whose start is anchored to the image's
  // end.
  val (imageRef, topRightRef) = createRefs()
  AsyncImage(
      model = discovery.bannerImageUrl,
      contentDescription = null,
      modifier = Modifier
          .width(dimensionResource(R.dimen.item_card_image_width))
          .constrainAs(imageRef) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // With fillToConstraints the image height is the space between the parent's top and
            // bottom, not the image's own size, so the banner matches the card height.
            height = Dimension.fillToConstraints
          },
      contentScale = ContentScale.Crop
  )

  Column(
      modifier = Modifier
          .fillMaxWidth()
          .constrainAs(topRightRef) {
            top.linkTo(parent.top)
            start.linkTo(imageRef.end)
            end.linkTo(parent.end)
            // fillToConstraints limits the column to the space between the image's end and the
            // parent's end; fillMaxWidth alone would let it run under or past the image.
            width = Dimension.fillToConstraints
          }
          .padding(all = 8.dp)
  ) {
    // The nested layout gives DiscoveryDates its own scope, so its refs do not collide with
    // imageRef and topRightRef.
    ConstraintLayout(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
      DiscoveryDates(
          discovery = discovery,
          languageCode = languageCode
      )
    }

    Text(
        text = discovery.title,
        color = colorResource(R.color.text_primary),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
    Text(
        text = discovery.subtitle,
        color = colorResource(R.color.text_secondary),
        fontSize = 12.sp
    )
    // Region names are resolved for the given language from the discovery's region list and are
    // used either after the city or on their own.
    val regionText = getRegionNameFromLanguageCode(languageCode, discovery.regionList)
    // Example: cityName "Lyon" with an empty regionText builds "Lyon, ", and that becomes "Lyon".
    Text(
        text = if (discovery.cityName != null) {
          // Drops the trailing separator when there are no region names
          "${discovery.cityName}, $regionText".removeSuffix(", ")
        } else {
          // Without a city the region text is shown as is, even when it is empty.
          regionText
        },
        modifier = Modifier
            .padding(top = 4.dp),
        color = colorResource(R.color.text_primary),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )

    ConstraintLayout(
        modifier = Modifier
            .padding(top = 8.dp)
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
      DiscoveryPriceAndCategories(
          discovery = discovery,
          languageCode = languageCode
      )
    }
  }
}
