package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.model.MainScreenActionItem
import app.navigation.Screen

/**
 * Type 1 is a month item; month is zero-based, so the route gets month + 1, for example month 0
 * becomes ".../<year>/1".
 */
class ActionItemNavigator(
    private val navController: androidx.navigation.NavHostController,
) : (MainScreenActionItem, Int, Int, Int) -> Unit {
    override fun invoke(
        mainScreenActionItem: MainScreenActionItem,
        year: Int,
        month: Int,
        previousMonthActionItemIndex: Int
    ) {
        // Types 2 and 3 open different long-weekend routes. Any other type does nothing.
        when (mainScreenActionItem.type) {
            1 -> {
                //selection of specific month item being selected occurred, navigate to
                //show specific month calendar information screen
                navController.navigate(
                    Screen.CalendarInfo.route + "/" + year + "/" + (month + 1),
                    NavigateFlagSetterThree
                )
            }
            2 -> {
                //navigation to long weekend information screen
                navController.navigate(
                    Screen.CalendarInfo.route + "/" + year + "/long-weekend",
                    NavigateFlagSetter
                )
            }
            3 -> {
                //navigation to long weekend information screen
                navController.navigate(
                    Screen.CalendarInfo.route + "/" + year + "/long-weekend-2",
                    NavigateFlagSetterTwo
                )
            }
        }
    }
}
