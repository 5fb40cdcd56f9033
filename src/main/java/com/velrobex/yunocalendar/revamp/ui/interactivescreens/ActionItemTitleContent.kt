/*
 * Shows an action item's display text as a title, resolving the text inside composition and
 * upper-casing it with the device's default locale.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.model.MainScreenActionItem
import java.util.Locale

@Composable
internal fun ActionItemTitleContent(item: MainScreenActionItem) {
    val resolvedString = item.displayText.resolveCompose()
    Text(text = resolvedString.uppercase(Locale.getDefault()))
}
