/*
 * Renders the discover tab with Jetpack Compose, turning a DiscoverState into a loading spinner,
 * an error message with a retry button, an empty notice or the full content. DiscoverTabPage picks
 * the branch. DiscoverContentOrEmpty then chooses between the empty notice and DiscoverContent,
 * which stacks the featured carousel, the category row and the deal sections in one scrollable
 * column under pull-to-refresh. Apart from pager, carousel and scroll state remembered in
 * composition, no state is kept here. Every click and refresh is passed to caller-supplied
 * callbacks, and the refreshing flag also comes from the caller.
 */
package app.ui.components

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import calendar.cell.AutoSizeText as AutoResizeText
import calendar.cell.FontSizeRange
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.android.gms.internal.ads.j90
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery
import com.velrobex.yunocalendar.revamp.ui.main.DiscoverState
import com.velrobex.yunocalendar.revamp.ui.main.DiscoverState.Error as ErrorState
import com.velrobex.yunocalendar.revamp.ui.main.DiscoverState.IdleState
import com.velrobex.yunocalendar.revamp.ui.main.DiscoverState.LoadingState
import com.velrobex.yunocalendar.revamp.ui.main.DiscoverState.Success as SuccessState
import theme.defaultCardElevation
import icon.Icon
import indicator.PagerIndicator
import kotlinx.coroutines.delay
import spacer.BottomSpacer

/**
 * Top-level entry for the tab; it maps each DiscoverState subtype to a layout, and only the
 * success branch reads the loaded lists and language code.
 */
@Composable
fun DiscoverTabPage(
    uiState: DiscoverState,
    refreshing: Boolean,
    onAllCategoryClick: () -> Unit,
    onCategoryClick: (Category) -> Unit,
    onFeaturedDiscoveryClick: (FeaturedDiscovery) -> Unit,
    onDiscoverySimplifiedClick: (DiscoverySimplified) -> Unit,
    onVendorRegistrationClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onDoneRecomposition: () -> Unit,
) {
    // Keyed on uiState, so the effect runs once after the first composition with each state value
    // that differs by equality; recompositions with an equal state do not call it again.
    LaunchedEffect(key1 = uiState) {
        onDoneRecomposition()
    }
    // Loading and idle both show the same centred spinner, and any other subtype renders nothing.
    when (uiState) {
        is SuccessState -> {
            // Passes the success payload through unchanged; the empty-or-content decision is made
            // one level down, not here.
            DiscoverContentOrEmpty(
                featuredDiscoveryList = uiState.featuredDiscoveryList,
                discoverCategoryList = uiState.discoverCategoryList,
                currentDeals = uiState.currentDeals,
                upcomingDeals = uiState.upcomingDeals,
                languageCode = uiState.languageCode,
                refreshing = refreshing,
                onAllCategoryClick = onAllCategoryClick,
                onCategoryClick = onCategoryClick,
                onFeaturedDiscoveryClick = onFeaturedDiscoveryClick,
                onDiscoverySimplifiedClick = onDiscoverySimplifiedClick,
                onVendorRegistrationClick = onVendorRegistrationClick,
                onRefreshClick = onRefreshClick,
            )
        }
        is LoadingState -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
        is ErrorState -> {
            // The error layout centres a message and a retry button in the full screen.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Falls back to the generic error string when the throwable or its localized
                // message is null.
                Text(
                    text = uiState.throwable?.localizedMessage ?: stringResource(id = R.string.error_occurred),
                    textAlign = TextAlign.Center,
                )
                // Retry uses the same callback as pull-to-refresh, so the caller handles both the
                // same way.
                OutlinedButton(
                    onClick = onRefreshClick,
                    modifier = Modifier.padding(top = 16.dp),
                ) {
                    Text(text = stringResource(id = R.string.refresh))
                }
            }
        }
        is IdleState -> {
            // Idle is drawn exactly like loading, so the user sees a spinner until the first real
            // result arrives.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
        else -> {}
    }
}

/**
 * Full discover layout, used only when at least one deal list has entries. Order from top to
 * bottom: carousel, category label, category row, deal sections, an all-categories button and a
 * bottom spacer.
 */
@Composable
fun DiscoverContent(
    featuredDiscoveryList: List<FeaturedDiscovery>,
    discoverCategoryList: List<Category>,
    currentDeals: List<DiscoverySimplified>,
    upcomingDeals: List<DiscoverySimplified>,
    languageCode: String,
    refreshing: Boolean,
    onAllCategoryClick: () -> Unit,
    onCategoryClick: (Category) -> Unit,
    onFeaturedDiscoveryClick: (FeaturedDiscovery) -> Unit,
    onDiscoverySimplifiedClick: (DiscoverySimplified) -> Unit,
    onVendorRegistrationClick: () -> Unit,
    onRefreshClick: () -> Unit,

) {
    // The refresh state is rebuilt from the caller's refreshing flag on each recomposition.
    // Pulling down calls onRefreshClick, and the spinner stays until the caller sets refreshing
    // back to false.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = refreshing),
        onRefresh = onRefreshClick,
    ) {
        // verticalScroll lets the whole column, including the horizontally scrolling carousel and
        // category row, scroll as one page inside SwipeRefresh.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
        ) {
            // The carousel gets onAllCategoryClick too, because its first page is a fixed banner
            // that opens all categories.
            FeaturedDiscoveryCarousel(
                featuredDiscoveryList = featuredDiscoveryList,
                onAllCategoryClick = onAllCategoryClick,
                onClick = onFeaturedDiscoveryClick,
            )
            Text(
                text = stringResource(R.string.discover_screen_category_label),
                modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                color = colorResource(id = R.color.text_secondary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            CategoryRow(
                discoverCategoryList = discoverCategoryList,
                languageCode = languageCode,
                onAllCategoryClick = onAllCategoryClick,
                onCategoryClick = onCategoryClick,
            )
            DealSections(
                currentDeals = currentDeals,
                upcomingDeals = upcomingDeals,
                languageCode = languageCode,
                onClick = onDiscoverySimplifiedClick,
                onVendorRegistrationClick = onVendorRegistrationClick,
            )
            // When reached through DiscoverContentOrEmpty, at least one list is non-empty, so the
            // button is shown there.
            if (currentDeals.isNotEmpty() || upcomingDeals.isNotEmpty()) {
                // The 128 dp bottom padding leaves room below the last control before
                // BottomSpacer.
                OutlinedButton(
                    onClick = onAllCategoryClick,
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 128.dp)
                        .fillMaxWidth(),
                ) {
                    Text(text = stringResource(id = R.string.discover_all_categories_title))
                }
            }
            BottomSpacer()
        }
    }
}

/**
 * Treats the screen as empty only when both deal lists are empty. Featured items and categories
 * are not checked, so they are not shown in the empty case even if present.
 */
@Composable
fun DiscoverContentOrEmpty(
    featuredDiscoveryList: List<FeaturedDiscovery>,
    discoverCategoryList: List<Category>,
    currentDeals: List<DiscoverySimplified>,
    upcomingDeals: List<DiscoverySimplified>,
    languageCode: String,
    refreshing: Boolean,
    onAllCategoryClick: () -> Unit,
    onCategoryClick: (Category) -> Unit,
    onFeaturedDiscoveryClick: (FeaturedDiscovery) -> Unit,
    onDiscoverySimplifiedClick: (DiscoverySimplified) -> Unit,
    onVendorRegistrationClick: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    // Example: zero current and zero upcoming deals give the empty notice; one upcoming deal and
    // no current deals gives DiscoverContent.
    if (currentDeals.isEmpty() && upcomingDeals.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Same icon name that CategoryCard uses for its all-categories card.
            Icon(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .size(36.dp),
                name = "mdi-map",
                tint = colorResource(id = R.color.text_secondary)
            )
            Text(
                text = stringResource(R.string.discover_empty_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = colorResource(id = R.color.text_secondary),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            // The spinner and the refresh link swap on the refreshing flag, so exactly one of them
            // is visible once the animation settles.
            AnimatedVisibility(visible = refreshing) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.CenterHorizontally),
                )
            }
            AnimatedVisibility(visible = !refreshing) {
                // clickable comes before padding, so the 16 dp padding is inside the touch area.
                Text(
                    text = stringResource(R.string.refresh),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onRefreshClick() }
                        .padding(16.dp),
                    color = colorResource(id = R.color.text_colorPrimary),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
            // Vendor registration stays reachable from the empty screen, matching the link
            // DealSections shows when there is content.
            Text(
                text = stringResource(R.string.discover_vendor_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable (onClick = onVendorRegistrationClick)
                    .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 8.dp),
                color = colorResource(id = R.color.text_colorPrimary),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }
    }else {
        // Reached only when at least one deal list has items.
        DiscoverContent(
            featuredDiscoveryList = featuredDiscoveryList,
            discoverCategoryList = discoverCategoryList,
            currentDeals = currentDeals,
            upcomingDeals = upcomingDeals,
            languageCode = languageCode,
            refreshing = refreshing,
            onAllCategoryClick = onAllCategoryClick,
            onCategoryClick = onCategoryClick,
            onFeaturedDiscoveryClick = onFeaturedDiscoveryClick,
            onDiscoverySimplifiedClick = onDiscoverySimplifiedClick,
            onVendorRegistrationClick = onVendorRegistrationClick,
            onRefreshClick = onRefreshClick,
        )
    }
}

/**
 * Auto-advancing banner pager with one fixed page in front of the featured items. Page 0 opens all
 * categories, and page k (k ≥ 1) shows and opens featuredDiscoveryList[k - 1].
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun FeaturedDiscoveryCarousel(
    featuredDiscoveryList: List<FeaturedDiscovery>,
    onAllCategoryClick: () -> Unit,
    onClick: (FeaturedDiscovery) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // The pager has size + 1 pages, so initialPage = size is the last page. Example: three
        // featured items give pages 0–3 and the pager opens on page 3.
        val pagerState = rememberPagerState(
            initialPage = featuredDiscoveryList.size,
        )
        // The auto-advance effect below leaves composition while the user drags, which cancels its
        // coroutine; it starts again when the drag ends.
        val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
        // Holds the page the auto-advance last recorded, and keys the effect so that each write
        // starts a new cycle. It is seeded once from the pager's initial page.
        val currentPage = remember { mutableStateOf(pagerState.currentPage) }
        // Advance to the next page every 1.5 s, wrapping to the first, while the user isn't dragging.
        if (!isDragged) {
            // Each cycle waits 1.5 s, animates to the next page, waits another 1.5 s, then writes
            // the new page. That write relaunches the effect, so advances come about 3 s apart
            // plus animation time.
            LaunchedEffect(currentPage.value) {
                delay(1500L)
                // Wraps from the last page back to 0. Example with pages 0–3 starting on 3: the
                // first advance goes to 0, then to 1, 2 and 3.
                val nextPage = if (currentPage.value < pagerState.pageCount - 1) {
                    currentPage.value + 1
                } else {
                    0
                }
                pagerState.animateScrollToPage(nextPage)
                delay(1500L)
                // Reads the page back from the pager instead of using nextPage, so the key matches
                // wherever the pager actually settled.
                currentPage.value = pagerState.currentPage
            }
        }
        // count must match the page-to-index mapping below; page - 1 indexes into the list only
        // for pages 1 through size.
        HorizontalPager(
            count = featuredDiscoveryList.size + 1,
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) { page ->
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.3333333f)
                    .clickable {
                        // Page 0 has no list entry, so it opens the all-categories screen instead
                        // of a featured item.
                        if (page == 0) {
                            onAllCategoryClick()
                        } else {
                            onClick(featuredDiscoveryList[page - 1])
                        }
                    },
                model = when (page) {
                    // Page 0 always loads this fixed remote image; every other page loads its
                    // item's imageUrl.
                    0 -> "https://cdn.example/dashboard_uploads/202109/20210928/1632805269_1244429584.jpg"
                    else -> featuredDiscoveryList[page - 1].imageUrl
                },
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
        }
        // The indicator reads the same pagerState, so it also counts the leading fixed page.
        PagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(16.dp),
            activeColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
            inactiveColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.4f),
        )
    }
}

/**
 * Horizontal row of category cards with an all-categories card first. Card width is a fraction of
 * the row width chosen so that partial cards signal scrolling when there are more cards than fit.
 */
@Composable
fun CategoryRow(
    discoverCategoryList: List<Category>,
    languageCode: String,
    onAllCategoryClick: () -> Unit,
    onCategoryClick: (Category) -> Unit,
) {
    // The leading null entry stands for the "all categories" card.
    val categoryList = mutableListOf<Category?>(
        null,
    ).apply {
        // categoryList always has at least one entry (the null), so the width division below never
        // divides by zero.
        addAll(discoverCategoryList)
    }

    // Each card gets 4 dp of padding on both sides and the row adds 4 dp of content padding. That
    // gives 8 dp between cards and at both ends.
    val spacing = 8.dp / 2
    // Landscape fits one more card than portrait.
    val visibleCount = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        5f
    } else {
        4f
    }
    // Example in portrait with 10 categories: 11 cards is more than 4, so each card takes 1 / 4.5
    // ≈ 22% of the width and half of a fifth card shows. With 2 categories there are 3 cards, and
    // each takes a third.
    val itemWidth = if (categoryList.size > visibleCount) {
        1f / (visibleCount + .5f)
    } else {
        1f / categoryList.size.toFloat()
    }

    // The fixed 120 dp height bounds the cards, giving the weighted boxes in CategoryCard a height
    // to share.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp),
        contentPadding = PaddingValues(
            horizontal = spacing,
            vertical = 0.dp,
        )
    ) {
        // The index reads categoryList, so index 0 is the null all-categories entry.
        items(categoryList.size) { index ->
            CategoryCard(
                modifier = Modifier
                    .fillParentMaxWidth(itemWidth)
                    .padding(horizontal = spacing),
                category = categoryList[index],
                languageCode = languageCode,
                onAllCategoryClick = onAllCategoryClick,
                onCategoryClick = onCategoryClick,
            )
        }
    }
}

/**
 * Draws one category card; a null category means the all-categories card. That card uses the theme
 * surface colours with a 2 dp outline, while a real category uses its own hex colour with white
 * content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryCard(
    category: Category?,
    modifier: Modifier,
    languageCode: String,
    onAllCategoryClick: () -> Unit,
    onCategoryClick: (Category) -> Unit,
) {
    val backgroundColor = if (category == null) {
        MaterialTheme.colorScheme.surface
    } else {
        // A missing colorHex becomes "000000", so the card is black; an unparseable value also
        // ends up black through parseHexColor.
        parseHexColor(category.colorHex ?: "000000")
    }
    // A category without a symbol uses the same icon as the all-categories card.
    val symbol = category?.symbol ?: "mdi-map"
    // For a real category the title comes from j90.i with the category and language code; the null
    // card uses the all-categories string.
    val title = category?.let { j90.i(it, languageCode) } ?: stringResource(R.string.discover_all_categories_title)
    val contentColor = if (category == null) {
        MaterialTheme.colorScheme.onSurface
    } else {
        Color.White
    }
    // The click branches on the same null check as the styling, so the all-categories card never
    // calls onCategoryClick.
    Card(
        modifier = modifier,
        onClick = {
            if (category == null) {
                onAllCategoryClick()
            } else {
                onCategoryClick(category)
            }
        },
        shape = RoundedCornerShape(16),
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor,
        ),
        border = if (category == null) {
            BorderStroke(2.dp, MaterialTheme.colorScheme.onSurface)
        } else {
            null
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon box and the title box split the column's height 5 to 4. The icon sits at
            // the bottom of its share so it lies close to the title.
            Box(
                modifier = Modifier
                    .weight(5f)
                    .wrapContentSize(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Icon(
                    modifier = Modifier
                        .size(40.dp),
                    name = symbol,
                    tint = contentColor,
                )
            }
            Box(
                modifier = Modifier
                    .weight(4f)
                    .wrapContentSize(),
                contentAlignment = Alignment.Center,
            ) {
                // The font size is left to AutoResizeText within the given 4–14 sp range, with at
                // most two lines, so long localized names still fit the narrow cards.
                AutoResizeText(
                    text = title,
                    fontSizeRange = FontSizeRange(4.sp, 14.sp, 0.5.sp),
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                )
            }

        }
    }
}

/**
 * Lists current deals, then the vendor registration link, then upcoming deals. Each header is
 * shown only when its list has items.
 */
@Composable
fun DealSections(
    currentDeals: List<DiscoverySimplified>,
    upcomingDeals: List<DiscoverySimplified>,
    languageCode: String,
    onClick: (DiscoverySimplified) -> Unit,
    onVendorRegistrationClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 8.dp),
    ) {
        // With no current deals, both the header and its cards are left out rather than showing an
        // empty header.
        if (currentDeals.isNotEmpty()) {
            Text(
                text = stringResource(R.string.discover_screen_current),
                modifier = Modifier.padding(top = 16.dp),
                color = colorResource(id = R.color.text_secondary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            // Every deal is composed eagerly inside the parent scrolling column, with no lazy
            // list, so all cards are built at once.
            currentDeals.forEach {
                DealCard(
                    discoverySimplified = it,
                    languageCode = languageCode,
                    onClick = onClick,
                )
            }
        }
        // The link appears when either list has items, so it sits between the two sections or
        // stands alone if only one list is filled.
        if (currentDeals.isNotEmpty() || upcomingDeals.isNotEmpty()) {
            Text(
                text = stringResource(R.string.discover_vendor_text),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .clickable(
                        onClick = onVendorRegistrationClick,
                    ),
                color = colorResource(id = R.color.text_colorPrimary),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
        // Upcoming deals come after the vendor link, using the same DealCard and click callback as
        // current deals.
        if (upcomingDeals.isNotEmpty()) {
            Text(
                text = stringResource(R.string.discover_screen_upcoming),
                modifier = Modifier.padding(top = 16.dp),
                color = colorResource(id = R.color.text_secondary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            upcomingDeals.forEach {
                DealCard(
                    discoverySimplified = it,
                    languageCode = languageCode,
                    onClick = onClick,
                )
            }
        }
    }
}


/**
 * Card for one deal; a tap passes the whole DiscoverySimplified to onClick. Corner radius,
 * background and elevation come from app resources and the shared theme value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DealCard(
    discoverySimplified: DiscoverySimplified,
    languageCode: String,
    onClick: (DiscoverySimplified) -> Unit,
) {
    Card(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        onClick = {
            onClick(discoverySimplified)
        },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.item_card_corner_radius)),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.card_bg_day_night),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = defaultCardElevation(),
        ),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The localized name is the only content shown for a deal, placed inside the
            // ConstraintLayout.
            Text(
                text = discoverySimplified.getLocalizedName(languageCode),
            )
        }
    }
}


/**
 * Converts a hex string without a leading '#' into a Compose Color, returning black on failure.
 */
@Composable
fun parseHexColor(hex: String): Color {
    val colorLong = try {
        // The '#' is added here, so callers pass "RRGGBB" or "AARRGGBB". Example: "FF5722" becomes
        // "#FF5722"; with no alpha digits, Android makes it fully opaque.
        android.graphics.Color.parseColor("#$hex")
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        // Input that parseColor rejects, such as an empty or non-hex string, falls back to opaque
        // black instead of throwing.
        android.graphics.Color.BLACK
    }
    // Wraps the ARGB Int from android.graphics.Color in a Compose Color.
    return Color(colorLong)
}
