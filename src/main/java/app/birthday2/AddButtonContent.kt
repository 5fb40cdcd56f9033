/*
 * Labels a button with the common_add string. It is declared on RowScope, so it can only be called
 * from row content such as a Button body. The 64 dp side padding widens the button around the
 * text.
 */
package app.birthday2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrobex.francecalendar.R

@Composable
fun RowScope.AddButtonContent() {
    Text(
        text = stringResource(R.string.common_add),
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 64.dp),
    )
}
