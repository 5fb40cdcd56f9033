package app.birthday2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrobex.francecalendar.R

/** Fixed composable pieces of the birthday screens. */
object AddSingletons {
    /** The "add" label of the empty state's button. */
    val addLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.common_add),
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 64.dp),
        )
    }
}
