/*
 * Lists the actions the account screen can report. Plain taps are singleton objects, and actions
 * that carry a value, such as an e-mail, a name or a date, are data classes.
 */
package com.velrobex.yunocalendar.revamp.ui.account

import java.time.LocalDate

sealed interface AccountScreenEvent {
    object OnBackClick : AccountScreenEvent
    object OnEditClick : AccountScreenEvent
    data class OnConfirmRequestAccountDeletion(val email: String) : AccountScreenEvent
    object OnDeleteAccountClick : AccountScreenEvent
    object OnLogoutClick : AccountScreenEvent
    object OnPasswordResetClick : AccountScreenEvent
    data class OnNameClick(val name: String) : AccountScreenEvent
    /**
     * The date defaults to null, so this event can be sent before any date is chosen.
     */
    data class OnBirthdayClick(val date: LocalDate? = null) : AccountScreenEvent
    object OnDismissDialog : AccountScreenEvent
    object OnRetryClick : AccountScreenEvent
    object OnNavigateUpClick : AccountScreenEvent
    object OnReferralClick : AccountScreenEvent
    object OnChangePasswordClick : AccountScreenEvent
    object OnMoreClick : AccountScreenEvent
}
