/*
 * Renders the account screen and its deletion-confirmation flow in Compose.
 * AccountScreenWithViewModel collects the view model's accountUiState and routes it. The
 * RequestAccountDeletion state replaces the whole screen with ConfirmDeletionDialog. Any other
 * state goes to the stateless AccountScreen, which forwards user events to the view model's
 * onEvent. Deletion takes two taps, a button that opens an alert and then the alert's confirm
 * button, before OnConfirmRequestAccountDeletion is sent with the state's email. ActionItem and
 * InfoRow are reusable clickable rows that resolve DialogText labels.
 */
package com.velrobex.yunocalendar.revamp.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.velrobex.francecalendar.R
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velrobex.yunocalendar.revamp.ui.main.MainView2 as MainScreenHost
import account.compose.AccountComposableSingletons
import app.dialog.DialogText
import theme.AppTheme

/**
 * Stateless content for every state except RequestAccountDeletion; the body is the account content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountScreen(
  uiState: AccountScreenUiState,
  onEvent: (AccountScreenEvent) -> Unit,
  onBackClick: () -> Unit,
) {
  // The navigation icon calls onBackClick directly, while the action icon sends its event through
  // onEvent; Scaffold's paddingValues are handed to AccountContent with the state.
  AppTheme {
    Scaffold(
      topBar = {
        TopAppBar(
          title = { },
          navigationIcon = { ButtonContent(onBackClick) },
          actions = { TopBarContent(onEvent) },
        )
      },
      content = { paddingValues ->
        AccountContent(uiState, onEvent, paddingValues)
      }
    )
  }
}

@Composable
fun AccountScreenWithViewModel(
  onBackClick: () -> Unit,
  viewModel: AccountComposeViewModel = hiltViewModel(),
  mainScreenHost: MainScreenHost? = null,
) {
  // Keyed on a constant, so this runs once when the composable enters composition; a different
  // mainScreenHost passed on a later recomposition is not reassigned.
  LaunchedEffect(true) {
    viewModel.mainScreenHost = mainScreenHost
  }

  // Each new value recomposes this function and re-evaluates the branch below; collection pauses
  // while the lifecycle is below STARTED.
  val uiState: State<AccountScreenUiState> =
    viewModel.accountUiState.collectAsStateWithLifecycle()

  // State.value cannot be smart cast, hence the explicit casts inside the branch.
  when (uiState.value) {
    is AccountScreenUiState.RequestAccountDeletion -> ConfirmDeletionDialog(
      (uiState.value as AccountScreenUiState.RequestAccountDeletion).email,
      {
        // Cancelling, from the top bar icon or the alert's cancel button, sends OnBackClick to the
        // view model instead of calling onBackClick.
        viewModel.onEvent(AccountScreenEvent.OnBackClick)
      },
      {
        // The state is read again at click time
        viewModel.onEvent(
          AccountScreenEvent.OnConfirmRequestAccountDeletion(
            (uiState.value as AccountScreenUiState.RequestAccountDeletion).email
          )
        )
      }
    )

    else -> AccountScreen(
      uiState.value,
      viewModel::onEvent,
      onBackClick
    )
  }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmDeletionDialog(
  email: String,
  onCancelRequestAccountDeletion: () -> Unit,
  onConfirmClick: () -> Unit,
) {
  // Starts false each time the dialog enters composition, so the alert is closed when the deletion
  // state is first shown.
  val showDialog = remember { mutableStateOf(false) }
  AppTheme {
    Scaffold(
      topBar = {
        TopAppBar(
          title = { },
          navigationIcon = { ButtonContent(onCancelRequestAccountDeletion) },
        )
      },
      content = { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
          Text(text = email)
          Button(onClick = { showDialog.value = true }) {
            Text(stringResource(R.string.account_delete_request_title))
          }
        }
        if (showDialog.value) {
          // Both buttons hide the alert before calling their callback. Tapping outside the alert
          // or pressing back only hides it and sends no cancel event, so the deletion screen
          // stays.
          AlertDialog(
            onDismissRequest = { showDialog.value = false },
            title = { Text(stringResource(R.string.delete_account)) },
            text = { Text(stringResource(R.string.delete_account_confirmation)) },
            confirmButton = {
              TextButton(onClick = {
                showDialog.value = false
                onConfirmClick()
              }) {
                Text(stringResource(android.R.string.ok))
              }
            },
            dismissButton = {
              TextButton(onClick = {
                showDialog.value = false
                onCancelRequestAccountDeletion()
              }) {
                Text(stringResource(android.R.string.cancel))
              }
            },
          )
        }
      }
    )
  }
}

/**
 * A tap anywhere on the row and a tap on the trailing icon both call onClick; weight(1f) on the
 * label pushes the icon to the end.
 */
@Composable
fun ActionItem(
  label: DialogText,
  onClick: () -> Unit,
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .clickable { onClick() }
      .padding(horizontal = 16.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = label.resolve(),
      modifier = Modifier
        .wrapContentHeight()
        .weight(1f)
    )
    IconButton(
      onClick = onClick,
      content = AccountComposableSingletons.actionIcon,
    )
  }
}

/**
 * color applies only to the value text, and its default is the caller's LocalContentColor; the
 * label always keeps the inherited color.
 */
@Composable
fun InfoRow(
  label: DialogText,
  value: DialogText,
  color: Color = LocalContentColor.current,
  onClick: () -> Unit,
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .clickable { onClick() }
      .padding(16.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = label.resolve(),
      modifier = Modifier
        .wrapContentHeight()
        .weight(1f)
    )
    Text(
      text = value.resolve(),
      modifier = Modifier.wrapContentSize(),
      color = color
    )
  }
}
