/*
 * Holds the settings screen's fixed composable slots (title, back icon, empty actions and ad
 * banner) as single shared lambda instances.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.settings.ui.AdBanner
import app.util3.BackIcons
import com.google.android.gms.internal.ads.rg_2
import com.velrobex.francecalendar.R
import gk.StringResources
import theme.getPrimaryColor

object SettingsComposableSingletons {
    /**
     * The title text and the back icon both take their color from getPrimaryColor().
     */
    val titleContent: @Composable () -> Unit = {
        Text(
            text = StringResources.getString(R.string.action_settings),
            color = getPrimaryColor()
        )
    }

    val backButtonContent: @Composable () -> Unit = {
        Icon(
            imageVector = BackIcons.get(),
            contentDescription = "Back",
            tint = getPrimaryColor()
        )
    }

    /**
     * Empty, so the actions slot renders nothing.
     */
    val actionsContent: @Composable RowScope.() -> Unit = {}

    /**
     * rg_2.e() is called each time the banner composes.
     */
    val adBannerContent: @Composable () -> Unit = {
        AdBanner(rg_2.e())
    }
}
