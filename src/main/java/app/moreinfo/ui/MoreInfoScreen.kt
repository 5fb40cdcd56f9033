/*
 * Renders the schedules tab from a UiState that the caller holds. The list is requested once on
 * entry. Success shows one card per link, Error and Empty share a message with a retry button, and
 * Loading shows a spinner. The screen keeps no state of its own, so every reload goes back through
 * onRequestPanel.
 */
package app.moreinfo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import com.velrobex.yunocalendar.revamp.ui.main.UiState

/**
 * The schedules tab: the more-info links, titled in the app's language (the first title when
 * there is none in it). A link opens through [onMoreInfo]; [onRequestPanel] (re)loads the list.
 */
@Composable
fun MoreInfoScreen(
    uiState: UiState,
    onMoreInfo: (MoreInfo, String) -> Unit,
    onRequestPanel: () -> Unit,
) {
    // Keyed on Unit, this runs once when the screen enters composition, not on each recomposition;
    // after that, reloads come only from the retry button.
    LaunchedEffect(Unit) { onRequestPanel() }
    when (uiState) {
        is UiState.Success -> LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Cards have no key, so they are tracked by position. The title is the label whose
            // localeName matches languageCode, else the first label, else empty: with labels en
            // and fr and code de, the en title shows.
            items(uiState.moreInfoList) { moreInfo ->
                val title = moreInfo.labels.firstOrNull { it.localeName == uiState.languageCode }?.title
                    ?: moreInfo.labels.firstOrNull()?.title.orEmpty()
                // The click passes the item together with the same language code that chose the
                // title.
                Card(onClick = { onMoreInfo(moreInfo, uiState.languageCode) }, modifier = Modifier.fillMaxWidth()) {
                    Text(text = title, modifier = Modifier.padding(16.dp))
                }
            }
        }
        is UiState.Error, UiState.Empty -> Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // An Error without a message and Empty both show the generic error_occurred text.
            Text(text = (uiState as? UiState.Error)?.exception?.message ?: stringResource(R.string.error_occurred))
            Button(onClick = onRequestPanel, content = RetryComposables.retryButton)
        }
        UiState.Loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
