/*
 * Renders the exit screen's continue label as Text; it is a RowScope extension, so it can only be
 * called inside a Row scope, such as a Material button's content.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velrobex.francecalendar.R

object ExitContinueComposable {

    @Composable
    operator fun RowScope.invoke()
    {
        Text(
            text = stringResource(R.string.exit_app_screen_continue)
        )
    }

}
