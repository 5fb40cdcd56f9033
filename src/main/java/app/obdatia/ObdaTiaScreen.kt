/*
 * Renders the years tab from two states that the caller holds: actionState picks the layout and
 * supplies the pages of month items, while loadState supplies the optional tab row. The page is
 * requested once on entry. A tab click first invokes ClearSelectionAction, built with
 * onLoadDestinationsChanged and the tab label, and then calls onPageScroll with the tab index.
 * Month cards go through MainActionClickAction, built with the current page. Error and Empty share
 * a message with a retry button, and every other state shows a spinner.
 */
package app.obdatia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.moreinfo.ui.RetryComposables
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.revamp.ui.main.LoadResult
import com.velrobex.yunocalendar.revamp.ui.main.ScreenState

/**
 * The years tab: a tab per year and the months of the selected year. A month opens the calendar
 * at that month through [onActionSelected]; picking a year goes to [onLoadDestinationsChanged] and
 * [onPageScroll]; [onRequestAction] (re)loads the page.
 */
@Composable
fun ObdaTiaScreen(
    loadState: LoadResult,
    actionState: ScreenState,
    onActionSelected: (MainScreenActionItem, Int, Int, Int) -> Unit,
    onLoadDestinationsChanged: (Int, Boolean) -> Unit,
    onPageScroll: (Int) -> Unit,
    onRequestAction: () -> Unit,
) {
    // Runs once per entry into composition because the key is Unit; after that, only the retry
    // button calls onRequestAction again.
    LaunchedEffect(Unit) { onRequestAction() }
    when (actionState) {
        is ScreenState.Success -> Column(modifier = Modifier.fillMaxSize()) {
            // The grid's page is read from actionState's data, apart from the tab row's
            // selectedIndex; the tab row itself is drawn only when loadState is a Success whose
            // data is not null.
            val page = actionState.data.currentPage
            (loadState as? LoadResult.Success)?.data?.let { tabRow ->
                ScrollableTabRow(selectedTabIndex = tabRow.selectedIndex) {
                    // One tab per pageList entry; its position in the list is the index compared
                    // with selectedIndex and passed to onPageScroll.
                    tabRow.pageList.forEachIndexed { index, label ->
                        Tab(
                            selected = index == tabRow.selectedIndex,
                            onClick = {
                                ClearSelectionAction(onLoadDestinationsChanged, label).invoke()
                                onPageScroll(index)
                            },
                            // The first commit's title is Material 2 text: it takes the tab's colour through Material 2's local.
                            text = { CompositionLocalProvider(androidx.compose.material.LocalContentColor provides LocalContentColor.current, content = uppercaseTitleText(label)) },
                        )
                    }
                }
            }
            // Built on each recomposition of this branch with the page read above; each card
            // passes its item and its index within that page.
            val onMonthClick = MainActionClickAction(page, actionState, onActionSelected)
            // Three fixed columns, so twelve month items lay out as four rows of three.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // getOrElse gives an empty grid when page is outside itemsList: with two pages and
                // page 2, nothing shows instead of an index error.
                itemsIndexed(actionState.data.itemsList.getOrElse(page) { emptyList() }) { index, item ->
                    Card(onClick = { onMonthClick(item, index) }, modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = item.displayText.resolveCompose(),
                            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
        is ScreenState.Error, ScreenState.Empty -> Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            (actionState as? ScreenState.Error)?.message?.let { Text(text = it.resolveCompose()) }
            // The retry button repeats the same request that the launch effect made on entry.
            Button(onClick = onRequestAction, content = RetryComposables.retryButton)
        }
        else -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
