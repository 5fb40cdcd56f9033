package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.DialogText
import com.velrobex.francecalendar.R

/** A centred error line; without a [message] the generic one is shown. */
@Composable
fun ErrorView(message: String?, modifier: Modifier = Modifier.fillMaxSize()) = ErrorContent(message, modifier)

/** A progress indicator centred in [modifier]'s bounds. */
@Composable
fun LoadingView(modifier: Modifier = Modifier.fillMaxSize()) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.padding(16.dp))
    }
}

/** The reminder settings row under a list: its title, the [summary] in [summaryColorRes], tap to open the settings. */
@Composable
fun ReminderSettingsRow(summary: DialogText, summaryColorRes: Int, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = stringResource(R.string.reminder_settings), style = MaterialTheme.typography.titleSmall)
        Text(text = summary.resolveCompose(), color = colorResource(summaryColorRes), style = MaterialTheme.typography.bodySmall)
    }
}
