/*
 * Renders the settings action label as Text; as a RowScope extension, it can only be called inside
 * a Row scope.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velrobex.francecalendar.R

object SettingsComposable {

    @Composable
    operator fun RowScope.invoke()
    {
        Text(
            text = stringResource(R.string.action_settings)
        )
    }

}
