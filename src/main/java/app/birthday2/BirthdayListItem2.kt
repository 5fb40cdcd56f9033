/*
 * Forwards all four arguments unchanged to BirthdayListItem and adds nothing of its own.
 */
package app.birthday2

import androidx.compose.runtime.Composable
import com.velrobex.calendardatamodel.model.birthday.Birthday
import java.util.Locale

@Composable
fun BirthdayListItem2(
    content: BirthdayListItem,
    locale: Locale,
    onEdit:(Birthday)->Unit,
    onDelete: (Birthday) -> Unit,
) {

    BirthdayListItem(content,locale,onEdit,onDelete)
}
