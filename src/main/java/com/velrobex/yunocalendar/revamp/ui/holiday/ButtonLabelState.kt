/*
 * Two states for the top bar button label: a placeholder, or success carrying the top bar UI data.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

import festival.HolidayScreenTopBarUiData

sealed interface ButtonLabelState {
    object ButtonPlaceholderState : ButtonLabelState
    data class SuccessState2(val data: HolidayScreenTopBarUiData) : ButtonLabelState
}
