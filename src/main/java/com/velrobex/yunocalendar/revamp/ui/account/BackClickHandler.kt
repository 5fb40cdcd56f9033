/*
 * Adapts onEvent into a no-argument callback that always sends OnLogoutClick.
 */
package com.velrobex.yunocalendar.revamp.ui.account

class BackClickHandler(
  private val onEvent: (AccountScreenEvent) -> Unit
) : () -> Unit {
  override fun invoke() {
    onEvent(AccountScreenEvent.OnLogoutClick)
  }
}
