/*
 * Draws three variants of a calendar day cell for Jetpack Compose: one with the first two visible
 * festivals as images and titles, one that lists every festival title as text, and one built
 * around the first visible festival. Each variant clips to the shared cell shape and paints a
 * background chosen from the single-day flag and the school-holiday state. It then stacks its
 * parts as children of one Box, so later children draw over earlier ones. The optional lunar,
 * Hijri/Jawa and Tamil dates, the holiday indicators, the day number and the event indicators each
 * depend on a flag passed in by the caller.
 */
package calendar.cell

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import celltext.cellTextStyle
import calendar.cell.DayCell as DayOfMonthText
import celltext.dayTextColor
import celltext.getTitle
import coil.compose.AsyncImage
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.francecalendar.R
import country.CountryFlavor
import units.dpToSp
import theme.AppShapes

/**
 * Cell showing the first two visible festivals of the day.
 */
@Composable
fun CalendarCell(
  isLarge: Boolean = false,
  showFestivalImages: Boolean = false,
  data: CalendarCellItem,
  modifier: Modifier,
  dayColor: Int?,
  showChineseLunar: Boolean = false,
  showHijri: Boolean = false,
  showJawa: Boolean = false,
  showTamil: Boolean = false,
  showEventIndicators: Boolean = false,
  languageCode: String,
  country: CountryFlavor = CountryFlavor.OTHERS,
  isSingleDay: Boolean = false
) {
  // festDays may be null. The guard below counts only visible entries, so a list holding just one
  // visible festival also leaves the cell empty.
  val festDays = data.day.festDays

  // The clip comes before the background so the background takes the rounded cell shape. When
  // festDays is null or has fewer than two visible entries, this cell draws only that background, with no
  // dates, indicators or day number.
  Box(
    modifier = modifier
      .clip(AppShapes.cell)
      .background(getCellBackgroundColor(isSingleDay, data.day.isSchoolHoliday()))
  ) {
    //This section is for displaying Festivals images and titles
    if (festDays != null && festDays.count { it.isVisible() } >= 2) {
      // Indices of the first two visible festivals
      var firstFestIndex = -1
      var secondFestIndex = -1

      // The labelled run block makes a loop that can stop early: return@forEachIndexed skips to
      // the next index, and return@breaking leaves the whole loop. For visibility flags [false,
      // true, false, true, true], firstFestIndex becomes 1, secondFestIndex becomes 3, and index 4
      // is never examined.
      run breaking@{
        festDays.forEachIndexed { index, festDay ->
          when {
            // Invisible entries are skipped and never counted as first or second.
            !festDay.isVisible() -> return@forEachIndexed
            firstFestIndex == -1 -> firstFestIndex = index
            else -> {
              secondFestIndex = index
              // The loop stops once the second visible index is found. The count guard above
              // ensures both indices end up set before they are used.
              return@breaking
            }
          }
        }
      }

      // With images enabled, the two festival images sit side by side. Each gets weight 1f, so
      // they share the row width equally and are scaled with Fit, uncropped.
      if (showFestivalImages) {
        Row(
          modifier = Modifier
            .fillMaxSize()
            .padding(
              horizontal = if (isLarge) 8.dp else 2.dp,
              vertical = if (isLarge) 16.dp else 4.dp
            )
        ) {
          // The context supplies the resources and package name used to look up a bundled drawable
          // by the festival's image name.
          val context = LocalContext.current
          // A bundled drawable is used when present, otherwise the image is loaded from its URL
          val firstImageId = context.resources.getIdentifier(
            festDays[firstFestIndex].imageName,
            "drawable",
            context.packageName
          )
          // getIdentifier returns 0 when no drawable of that name exists in the package. In that
          // case the image is fetched asynchronously from the festival's URL instead.
          if (firstImageId == 0) {
            AsyncImage(
              model = festDays[firstFestIndex].getImageUrl(),
              contentDescription = null,
              modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
              contentScale = ContentScale.Fit
            )
          } else {
            Image(
              painter = painterResource(firstImageId),
              contentDescription = null,
              modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
              contentScale = ContentScale.Fit
            )
          }
          // The gap between the two images is 16.dp in large cells and 4.dp otherwise.
          Spacer(
            modifier = Modifier
              .fillMaxHeight()
              .width(if (isLarge) 16.dp else 4.dp)
          )
          // The second festival goes through the same drawable-or-URL lookup as the first.
          val secondImageId = context.resources.getIdentifier(
            festDays[secondFestIndex].imageName,
            "drawable",
            context.packageName
          )
          if (secondImageId == 0) {
            AsyncImage(
              model = festDays[secondFestIndex].getImageUrl(),
              contentDescription = null,
              modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
              contentScale = ContentScale.Fit
            )
          } else {
            Image(
              painter = painterResource(secondImageId),
              contentDescription = null,
              modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
              contentScale = ContentScale.Fit
            )
          }
        }
      } else {
        // Without the image flag, the two pictures are stacked vertically. Each is forced square
        // by aspectRatio(1f), cropped to fill, and clipped to a rounded shape.
        Column(
          modifier = Modifier
            .fillMaxSize()
            .padding(if (isLarge) 16.dp else 4.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          val context = LocalContext.current
          val firstImageId = context.resources.getIdentifier(
            festDays[firstFestIndex].imageName,
            "drawable",
            context.packageName
          )
          if (firstImageId == 0) {
            AsyncImage(
              model = festDays[firstFestIndex].getImageUrl(),
              contentDescription = null,
              modifier = Modifier
                .wrapContentWidth()
                .aspectRatio(1f)
                .clip(if (isLarge) RoundedCornerShape(8) else AppShapes.cell),
              contentScale = ContentScale.Crop
            )
          } else {
            // A large cell clips the image with 8 percent rounded corners. A normal cell reuses
            // the cell shape.
            Image(
              painter = painterResource(firstImageId),
              contentDescription = null,
              modifier = Modifier
                .wrapContentWidth()
                .aspectRatio(1f)
                .clip(if (isLarge) RoundedCornerShape(8) else AppShapes.cell),
              contentScale = ContentScale.Crop
            )
          }
          // The vertical gap between the stacked images is 16.dp in large cells and 4.dp
          // otherwise.
          Spacer(
            modifier = Modifier
              .fillMaxWidth()
              .height(if (isLarge) 16.dp else 4.dp)
          )
          val secondImageId = context.resources.getIdentifier(
            festDays[secondFestIndex].imageName,
            "drawable",
            context.packageName
          )
          if (secondImageId == 0) {
            AsyncImage(
              model = festDays[secondFestIndex].getImageUrl(),
              contentDescription = null,
              modifier = Modifier
                .wrapContentWidth()
                .aspectRatio(1f)
                .clip(if (isLarge) RoundedCornerShape(8) else AppShapes.cell),
              contentScale = ContentScale.Crop
            )
          } else {
            Image(
              painter = painterResource(secondImageId),
              contentDescription = null,
              modifier = Modifier
                .wrapContentWidth()
                .aspectRatio(1f)
                .clip(if (isLarge) RoundedCornerShape(8) else AppShapes.cell),
              contentScale = ContentScale.Crop
            )
          }
        }
      }
      // These date texts are extra Box children, drawn over the images. Each appears only when its
      // flag is set.
      if (showChineseLunar) {
        ChineseLunarDateText(data, country, isLarge, false, true)
      }
      if (showHijri || showJawa) {
        // Hijri and Jawa share one composable that is called when either flag is on. Both flags
        // are passed through, so it can tell which to show.
        HijriJawaDateText(isLarge, data, false, true, showHijri, showJawa, country)
      }
      if (showTamil) {
        TamilDateText(isLarge, data, false, true)
      }
      // The holiday indicators are always composed. The Thai-Chinese holiday is requested only
      // when the lunar date is shown and the country is THAILAND_GENERAL.
      HolidayIndicators(
        isLarge = isLarge,
        data = data,
        showChineseLunar = showChineseLunar,
        showThaiChineseHoliday = showChineseLunar && country == CountryFlavor.THAILAND_GENERAL,
        showHijri = showHijri,
        showTamil = showTamil
      )
      // This column is anchored to the bottom of the cell, so the titles and the day number sit
      // below the images.
      Column(
        modifier = Modifier
          .align(Alignment.BottomCenter)
          .fillMaxWidth()
          .wrapContentHeight()
          .padding(2.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
          verticalAlignment = Alignment.Bottom
        ) {
          // The lunar text size comes from the Thai/Korean dimensions for THAILAND_GENERAL and
          // S_KOREA, and from the Chinese dimensions for every other country.
          if (showChineseLunar) {
            val lunarTextSize =
              if (country != CountryFlavor.THAILAND_GENERAL && country != CountryFlavor.S_KOREA) {
                dimensionResource(
                  if (isLarge) R.dimen.large_dialog_cell_chinese_lunar_date_text_size
                  else R.dimen.chinese_lunar_date_text_size
                )
              } else {
                dimensionResource(
                  if (isLarge) R.dimen.large_dialog_cell_thai_korean_lunar_date_text_size
                  else R.dimen.thai_korean_lunar_date_text_size
                )
              }
            // A transparent one-character text takes up width and height like a lunar date without
            // being seen. This keeps the titles beside it clear of that space.
            Text("\u4e00", color = Color.Transparent, fontSize = dpToSp(lunarTextSize))
          }
          // weight(1f) gives the two titles whatever width is left between the lunar placeholder
          // and the day-number circle.
          Column(
            modifier = Modifier
              .weight(1f)
              .wrapContentHeight()
              .padding(horizontal = 2.dp)
          ) {
            // The title background and text color follow the system dark theme: a dark overlay
            // with white text, or a light overlay with black text. Titles are cut with an ellipsis
            // after 3 lines in large cells and 2 otherwise.
            CellText(
              text = festDays[firstFestIndex].getTitle(languageCode),
              modifier = Modifier
                .wrapContentSize()
                .background(if (isSystemInDarkTheme()) CellColors.darkOverlay() else CellColors.lightOverlay()),
              color = if (isSystemInDarkTheme()) Color.White else Color.Black,
              fontWeight = FontWeight.Normal,
              textAlign = TextAlign.Start,
              overflow = TextOverflow.Ellipsis,
              maxLines = if (isLarge) 3 else 2,
              style = cellTextStyle(isLarge)
            )
            Spacer(
              modifier = Modifier
                .fillMaxWidth()
                .height(if (isLarge) 8.dp else 2.dp)
            )
            CellText(
              text = festDays[secondFestIndex].getTitle(languageCode),
              modifier = Modifier
                .wrapContentSize()
                .background(if (isSystemInDarkTheme()) CellColors.darkOverlay() else CellColors.lightOverlay()),
              color = if (isSystemInDarkTheme()) Color.White else Color.Black,
              fontWeight = FontWeight.Normal,
              textAlign = TextAlign.Start,
              overflow = TextOverflow.Ellipsis,
              maxLines = if (isLarge) 3 else 2,
              style = cellTextStyle(isLarge)
            )
          }
          // The day number sits in a fixed-size translucent circle whose diameter comes from a
          // dimension resource. The 1.dp padding keeps the text off the circle's edge.
          Box(
            modifier = Modifier
              .size(
                dimensionResource(
                  if (isLarge) R.dimen.large_dialog_cell_festive_day_of_month_text_size
                  else R.dimen.festive_day_of_month_text_size
                )
              )
              .background(colorResource(R.color.colorTranslucent), CircleShape)
              .padding(1.dp),
            contentAlignment = Alignment.Center
          ) {
            // dpToSp turns the dimension resource into a text unit for the size configuration. The
            // color comes from dayTextColor, which receives the caller's dayColor and the country.
            AutoSizeText(
              Modifier.wrapContentSize(),
              data.day.day.toString(),
              AutoSizeConfig(
                4.sp,
                dpToSp(
                  dimensionResource(
                    if (isLarge) R.dimen.large_dialog_cell_small_day_of_month_text_size
                    else R.dimen.small_day_of_month_text_size
                  )
                ),
                0.5.sp
              ),
              dayTextColor(data, dayColor, country),
              fontWeight = FontWeight.Normal,
              textAlign = TextAlign.Center
            )
          }
        }
        // The event indicators go under the titles-and-day row, inside the same bottom-anchored
        // column.
        if (showEventIndicators) {
          EventIndicators(isLarge, data, false, false)
        }
      }
    }
  }
}

/**
 * Cell listing the titles of all festivals of the day.
 */
@Composable
fun FestivalTextCell(
  isLarge: Boolean = false,
  data: CalendarCellItem,
  modifier: Modifier,
  dayColor: Int?,
  showChineseLunar: Boolean = false,
  showHijri: Boolean = false,
  showJawa: Boolean = false,
  showTamil: Boolean = false,
  showEvents: Boolean = false,
  languageCode: String,
  country: CountryFlavor = CountryFlavor.OTHERS,
  isSingleDay: Boolean = false
) {
  val festivalDays = data.day.festDays
  // Unlike the other two cells, this one pads the whole Box with the cell-padding dimension, so
  // every child is inset by the same amount.
  Box(
    modifier = modifier
      .clip(AppShapes.cell)
      .background(getCellBackgroundColor(isSingleDay, data.day.isSchoolHoliday()))
      .padding(
        dimensionResource(
          if (isLarge) R.dimen.large_dialog_cell_calendar_cell_padding
          else R.dimen.calendar_cell_padding
        )
      )
  ) {
    // The day number is the first child, so any festival titles drawn later can overlap it.
    DayOfMonthText(isLarge, data, dayColor, country)
    if (showChineseLunar) {
      ChineseLunarDateText(data, country, isLarge, false, true)
    }
    if (showHijri || showJawa) {
      HijriJawaDateText(isLarge, data, false, true, showHijri, showJawa, country)
    }
    if (showTamil) {
      TamilDateText(isLarge, data, false, true)
    }
    HolidayIndicators(
      isLarge = isLarge,
      data = data,
      showChineseLunar = showChineseLunar,
      showThaiChineseHoliday = showChineseLunar && country == CountryFlavor.THAILAND_GENERAL,
      showHijri = showHijri,
      showTamil = showTamil
    )
    // When the festival list is null or empty, the cell keeps only the day number, dates and
    // indicators composed above.
    when {
      festivalDays.isNullOrEmpty() -> Unit
      else -> {
        // The row fills the cell and aligns its content to the bottom, which pushes the title list
        // down to the lower edge.
        Row(
          modifier = Modifier.fillMaxSize(),
          verticalAlignment = Alignment.Bottom
        ) {
          // End alignment right-aligns each title within the full-width column.
          Column(
            modifier = Modifier
              .fillMaxWidth()
              .wrapContentHeight(),
            horizontalAlignment = Alignment.End
          ) {
            // Every festival in the list gets a title, in list order, with no visibility check.
            // Each title is bold on a dark overlay and allows up to 3 lines.
            festivalDays.forEach {
              CellText(
                text = it.getTitle(languageCode),
                modifier = Modifier
                  .wrapContentSize()
                  .background(CellColors.darkOverlay(), AppShapes.cell)
                  .padding(1.dp),
                color = CellColors.text(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = cellTextStyle(isLarge)
              )
            }
            // The event indicators follow the last title inside the same column.
            if (showEvents) {
              EventIndicators(isLarge, data, false, true)
            }
          }
        }
      }
    }
  }

}

/**
 * Cell showing the first visible festival of the day with its image and title.
 */
@Composable
fun SingleFestivalCell(
  isLarge: Boolean = false,
  showFestivalImage: Boolean = false,
  data: CalendarCellItem,
  modifier: Modifier,
  dayColor: Int?,
  showChineseLunar: Boolean = false,
  showHijri: Boolean = false,
  showJawa: Boolean = false,
  showTamil: Boolean = false,
  showEvents: Boolean = false,
  languageCode: String,
  country: CountryFlavor = CountryFlavor.OTHERS,
  isSingleDay: Boolean = false,
) {
  val festivalDays = data.day.festDays
  Box(
    modifier = modifier
      .clip(AppShapes.cell)
      .background(getCellBackgroundColor(isSingleDay, data.day.isSchoolHoliday()))
  ) {
    // The null and empty checks come before any(), so the non-null assertions that follow cannot
    // fail.
    if(festivalDays.isNullOrEmpty().not() && festivalDays!!.any { it.isVisible() }) {
      // indexOfFirst returns the first visible entry. It is never -1 here, because the condition
      // above already found at least one visible festival.
      val festIndex = festivalDays!!.indexOfFirst { it.isVisible() }
      val context = LocalContext.current
      // A bundled drawable is used when present, otherwise the image is loaded from its URL
      val imageId = context.resources.getIdentifier(
        festivalDays[festIndex].imageName,
        "drawable",
        context.packageName
      )

      // The image column fills the cell behind the overlay Box composed below it.
      Column(
        modifier = Modifier
          .fillMaxSize()
          .padding(if(isLarge) 16.dp else 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // When showFestivalImage is true, the image wraps its width, keeps a 2:1 aspect ratio, is
        // scaled with Fit and is not clipped. When false, it fills the width, is cropped and is
        // clipped with the same rounded shapes as in CalendarCell.
        if (imageId == 0) {
          AsyncImage(
            model = festivalDays[festIndex].getImageUrl(),
            contentDescription = null,
            modifier = Modifier
              .then(if (showFestivalImage) Modifier.wrapContentWidth() else Modifier.fillMaxWidth())
              .aspectRatio(2f)
              .then(
                if (showFestivalImage) Modifier
                else Modifier.clip(if (isLarge) RoundedCornerShape(8) else AppShapes.cell)
              ),
            contentScale = if (showFestivalImage) ContentScale.Fit else ContentScale.Crop
          )
        } else {
          Image(
            painter = painterResource(imageId),
            contentDescription = null,
            modifier = Modifier
              .then(if (showFestivalImage) Modifier.wrapContentWidth() else Modifier.fillMaxWidth())
              .aspectRatio(2f)
              .then(
                if (showFestivalImage) Modifier
                else Modifier.clip(if (isLarge) RoundedCornerShape(8) else AppShapes.cell)
              ),
            contentScale = if (showFestivalImage) ContentScale.Fit else ContentScale.Crop
          )
        }
        // A square spacer as wide as the column follows the 2:1 image and takes up the space below
        // it.
        Spacer(
          modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
        )
      }

      // This padded Box is drawn over the image column and holds the dates, indicators, title and
      // day number.
      Box(
        modifier = Modifier
          .fillMaxSize()
          .padding(
            dimensionResource(
              if (isLarge) R.dimen.large_dialog_cell_calendar_cell_padding
              else R.dimen.calendar_cell_padding
            )
          )
      ) {
        if (showChineseLunar) {
          ChineseLunarDateText(data, country, isLarge, false, true)
        }
        if (showHijri || showJawa) {
          HijriJawaDateText(isLarge, data, false, true, showHijri, showJawa, country)
        }
        if(showTamil) {
          TamilDateText(isLarge, data, false, true)
        }
        HolidayIndicators(
          isLarge = isLarge,
          data = data,
          showChineseLunar = showChineseLunar,
          showThaiChineseHoliday = showChineseLunar && country == CountryFlavor.THAILAND_GENERAL,
          showHijri = showHijri,
          showTamil = showTamil
        )
        // Only horizontal padding is applied here, so the bottom row can reach the bottom edge of
        // the padded area.
        Column(
          modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 2.dp),
          verticalArrangement = Arrangement.Bottom,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          Row(
            modifier = Modifier
              .fillMaxWidth()
              .wrapContentHeight(),
            verticalAlignment = Alignment.Bottom
          ) {
            // The lunar placeholder follows the same country rule and transparent-text approach as
            // in CalendarCell, reserving space for the lunar date.
            if (showChineseLunar) {
              val lunarTextSize =
                if (country != CountryFlavor.THAILAND_GENERAL && country != CountryFlavor.S_KOREA) {
                  dimensionResource(
                    if (isLarge) R.dimen.large_dialog_cell_chinese_lunar_date_text_size
                    else R.dimen.chinese_lunar_date_text_size
                  )
                } else {
                  dimensionResource(
                    if (isLarge) R.dimen.large_dialog_cell_thai_korean_lunar_date_text_size
                    else R.dimen.thai_korean_lunar_date_text_size
                  )
                }
              Text("\u4e00", color = Color.Transparent, fontSize = dpToSp(lunarTextSize))
            }
            // The title row takes the remaining width, and its single title is cut with an
            // ellipsis after 3 lines.
            Row(
              modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(2.dp)
            ) {
              CellText(
                text = festivalDays[festIndex].getTitle(languageCode),
                modifier = Modifier
                  .wrapContentSize()
                  .background(if (isSystemInDarkTheme()) CellColors.darkOverlay() else CellColors.lightOverlay()),
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = cellTextStyle(isLarge)
              )
            }
            // With events shown, the day number goes inside the translucent circle, matching
            // CalendarCell.
            if (showEvents) {
              Box(
                modifier = Modifier
                  .size(
                    dimensionResource(
                      if (isLarge) R.dimen.large_dialog_cell_festive_day_of_month_text_size
                      else R.dimen.festive_day_of_month_text_size
                    )
                  )
                  .background(colorResource(R.color.colorTranslucent), CircleShape)
                  .padding(1.dp),
                contentAlignment = Alignment.Center
              ) {
                AutoSizeText(
                  Modifier.wrapContentSize(),
                  data.day.day.toString(),
                  AutoSizeConfig(
                    4.sp,
                    dpToSp(
                      dimensionResource(
                        if (isLarge) R.dimen.large_dialog_cell_small_day_of_month_text_size
                        else R.dimen.small_day_of_month_text_size
                      )
                    ),
                    0.5.sp
                  ),
                  dayTextColor(data, dayColor, country),
                  fontWeight = FontWeight.Normal,
                  textAlign = TextAlign.Center
                )
              }
            } else {
              // Without events, the day number is drawn as plain text with 2.dp of end padding,
              // using the same size configuration and color.
              AutoSizeText(
                Modifier
                  .padding(end = 2.dp)
                  .wrapContentSize(),
                data.day.day.toString(),
                AutoSizeConfig(
                  4.sp,
                  dpToSp(
                    dimensionResource(
                      if (isLarge) R.dimen.large_dialog_cell_small_day_of_month_text_size
                      else R.dimen.small_day_of_month_text_size
                    )
                  ),
                  0.5.sp
                ),
                dayTextColor(data, dayColor, country),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
              )
            }
          }
          // The event indicators are added below the title row only when events are enabled,
          // matching the circled day-number style chosen above.
          if (showEvents) {
            EventIndicators(isLarge, data, false, false)
          }
        }
      }
    }
  }
}
