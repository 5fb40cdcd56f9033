/*
 * A no-argument callback that asks the given ScreenNavigator to refresh.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import navigation.ScreenNavigator

class RefreshAction(private val action: ScreenNavigator): () -> Unit {
    override fun invoke() {
        action.refresh()
    }
}
