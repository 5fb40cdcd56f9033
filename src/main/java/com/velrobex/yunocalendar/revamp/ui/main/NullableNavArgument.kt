/*
 * Configures a navigation argument as a nullable string type, so the argument may carry null.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NullableNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = true
    }
}
