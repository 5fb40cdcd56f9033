/*
 * Lays out the drawer as one scrolling column: a padded header, a divider, then one
 * NavigationDrawerItem per entry in the order the list gives. The composable keeps no state of its
 * own. Each tap is passed up with the entry itself, so the caller decides what every entry does.
 */
package drawer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.DialogText

/**
 * The drawer: a header with the user (or the app's name), the birthday and age lines, then the
 * menu entries.
 */
@Composable
fun DrawerContent(
    title: String,
    firstLine: DialogText?,
    secondLine: DialogText?,
    items: List<DrawerMenuItem>,
    onItemSelected: (DrawerMenuItem) -> Unit,
) {
    // The whole column scrolls, header included, so a long entry list stays reachable on short
    // screens.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleLarge)
            // Each optional line is left out entirely when null, not shown as an empty row.
            // resolveCompose turns the DialogText into a string during composition.
            firstLine?.let { Text(text = it.resolveCompose(), style = MaterialTheme.typography.bodyMedium) }
            secondLine?.let { Text(text = it.resolveCompose(), style = MaterialTheme.typography.bodyMedium) }
        }
        // The divider separates the header from the entries.
        HorizontalDivider()
        items.forEach { item ->
            NavigationDrawerItem(
                label = { Text(text = stringResource(item.titleRes)) },
                icon = { Icon(painter = painterResource(item.iconRes), contentDescription = null) },
                selected = false,
                onClick = { onItemSelected(item) },
                modifier = Modifier.padding(horizontal = 12.dp),
            )
        }
    }
}
