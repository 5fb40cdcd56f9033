/*
 * Lays out the home-settings body as a full-size column, inset by the scaffold's padding so it
 * does not sit under the top bar.
 */
package homesettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

@Composable
fun HomeSettingsContent(preferenceDataStore: DataStore<Preferences>, paddingValues: PaddingValues) {
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // The switches are bound to this DataStore.
        HomeSettingsItems(preferenceDataStore)
    }
}
