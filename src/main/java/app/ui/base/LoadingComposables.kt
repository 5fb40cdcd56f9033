/*
 * Builds a loading card with a centred loading label above a row that holds a progress spinner and
 * a please-wait label. The inner content is a ColumnScope lambda, so it can be passed straight in
 * as a Card's content. loadingPreviewContent wraps it in such a Card.
 */
package app.ui.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrobex.francecalendar.R

object LoadingComposables {

    /**
     * Nests its own Column inside the Card's column so it can set full width, 32dp horizontal and
     * 16dp vertical padding, and centre its children.
     */
    val loadingCardContent: @Composable (ColumnScope.() -> Unit) = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 32.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(id = R.string.loading), style = MaterialTheme.typography.labelMedium)
            // The row starts at the left, 16dp below the label, with the spinner and the text
            // centred vertically against each other.
            Row(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(modifier = Modifier.size(36.dp))
                Text(text = stringResource(id = R.string.please_wait), modifier = Modifier.padding(start = 16.dp), style = MaterialTheme.typography.labelSmall)
            }
        }
    }

    /**
     * The Card is inset 16dp on each side and sizes its height to its content.
     */
    val loadingPreviewContent: @Composable () -> Unit = {
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            content = loadingCardContent
        )
    }

}
