/*
 * Renders the account screen body from an AccountScreenUiState. It shows an error view, a loading
 * view, nothing, or a scrollable profile column, depending on the state. In the success case it
 * reads the user, the locale and the hasPassword flag from state.data. It lays out an avatar, the
 * email, name and birthday rows, and action items, separated by dividers and shaded spacer bands.
 * Every tap becomes an AccountScreenEvent handed to onAction, so the caller decides what each one
 * does.
 */
package com.velrobex.yunocalendar.revamp.ui.account

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.velrobex.francecalendar.R
import components.ErrorContent
import components.LoadingView as LoadingContent
import app.date.format
import app.dialog.DialogText
import java.time.ZoneId

/**
 * paddingValues comes from the enclosing Scaffold and is applied once on the outer column, so
 * every state, including the error and loading views, is laid out clear of the top bar.
 */
@Composable
fun AccountContent(
    state: AccountScreenUiState,
    onAction: (AccountScreenEvent) -> Unit,
    paddingValues: PaddingValues,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // A deletion request draws nothing here (its own screen shows). Loading has no `is` because
        // it is a single object, not a class holding data.
        when (state) {
            is AccountScreenUiState.RequestAccountDeletion -> Unit
            is AccountScreenUiState.Error -> ErrorContent(message = state.message.resolve())
            AccountScreenUiState.Loading -> LoadingContent()
            is AccountScreenUiState.Success -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val profilePhotoUrl = state.data.user.profilePhotoUrl
                val name = state.data.user.name
                // The generic tinted drawable is used whenever either the photo URL or the name is
                // blank, so a user with a photo but no name still sees the placeholder instead of
                // the photo.
                if (profilePhotoUrl.isNullOrBlank() || name.isNullOrBlank()) {
                    // Both avatar branches share one modifier chain: 8dp outer padding, a 160dp
                    // box with a 4dp white circular border, then 4dp inner padding before
                    // clipping, giving a 152dp round image inside the ring rather than under it.
                    Image(
                        painter = painterResource(R.drawable.drawer_account_logged_in),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(8.dp)
                            .size(160.dp)
                            .border(BorderStroke(4.dp, Color.White), CircleShape)
                            .padding(4.dp)
                            .clip(CircleShape),
                        colorFilter = ColorFilter.tint(colorResource(R.color.text_colorPrimary)),
                    )
                } else {
                    // Placeholder, error and fallback all use the same drawable, so while loading,
                    // after a failed load and for a null model the avatar looks like the
                    // blank-profile branch.
                    AsyncImage(
                        // The stored URL may contain JSON-escaped slashes
                        model = profilePhotoUrl.replace("\\/", "/"),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(8.dp)
                            .size(160.dp)
                            .border(BorderStroke(4.dp, Color.White), CircleShape)
                            .padding(4.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(R.drawable.drawer_account_logged_in),
                        error = painterResource(R.drawable.drawer_account_logged_in),
                        fallback = painterResource(R.drawable.drawer_account_logged_in),
                    )
                }
                Text(
                    text = state.data.user.email,
                    modifier = Modifier
                        .padding(horizontal = 32.dp, vertical = 16.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    textAlign = TextAlign.Center,
                )

                Divider(modifier = Modifier.fillMaxWidth())

                // A blank name shows placeholder text in the alert colour, passed positionally as
                // the third argument, and sends OnNameClick with an empty string; remember keyed
                // on onAction keeps the same lambda across recompositions until onAction changes.
                if (name.isNullOrBlank()) {
                    InfoRow(
                        label = DialogText.ResourceString(R.string.account_screen_name_label),
                        value = DialogText.ResourceString(R.string.account_screen_empty_name_label),
                        colorResource(R.color.alert_text_color),
                        onClick = remember(onAction) { { onAction(AccountScreenEvent.OnNameClick("")) } }
                    )
                } else {
                    // The isNullOrBlank check above smart-casts name to non-null here, so the
                    // current name travels with the click event.
                    InfoRow(
                        label = DialogText.ResourceString(R.string.account_screen_name_label),
                        value = DialogText.DynamicString(name),
                        onClick = { onAction(AccountScreenEvent.OnNameClick(name)) },
                    )
                }

                // Dividers inset by 8dp separate rows within a group, while full-width dividers
                // bound the groups and the shaded spacers.
                Divider(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .fillMaxWidth()
                )

                val birthday = state.data.user.birthday
                // The displayed text uses a pattern from string resources and the locale in
                // state.data, but the click event gets a LocalDate derived through toInstant at
                // the device's default time zone, independent of that locale.
                if (birthday != null) {
                    InfoRow(
                        label = DialogText.ResourceString(R.string.account_screen_dob_label),
                        value = DialogText.DynamicString(
                            birthday.format(
                                pattern = stringResource(R.string.date_format_pattern),
                                locale = state.data.locale
                            )
                        ),
                        onClick = {
                            onAction(
                                AccountScreenEvent.OnBirthdayClick(
                                    birthday.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                                )
                            )
                        }
                    )
                } else {
                    // A missing birthday mirrors the empty-name case: alert-coloured placeholder
                    // text and an OnBirthdayClick carrying null.
                    InfoRow(
                        label = DialogText.ResourceString(R.string.account_screen_dob_label),
                        value = DialogText.ResourceString(R.string.account_screen_empty_dob_label),
                        colorResource(R.color.alert_text_color),
                        onClick = remember(onAction) { { onAction(AccountScreenEvent.OnBirthdayClick(null)) } }
                    )
                }

                Divider(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .fillMaxWidth()
                )

                ActionItem(
                    DialogText.ResourceString(R.string.home_screen_referral_prompt_title),
                    onClick = { onAction(AccountScreenEvent.OnReferralClick) },
                )

                // The change-password and reset-password items appear only when the account has a
                // password; the 64dp shaded band before them sets them off as their own group.
                if (state.data.hasPassword) {
                    Divider(modifier = Modifier.fillMaxWidth())
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(64.dp)
                            .background(colorResource(R.color.background_secondary))
                    )
                    Divider(modifier = Modifier.fillMaxWidth())
                    ActionItem(
                        DialogText.ResourceString(R.string.account_screen_change_password_label),
                        onClick = { onAction(AccountScreenEvent.OnChangePasswordClick) },
                    )
                    Divider(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .fillMaxWidth()
                    )
                    ActionItem(
                        DialogText.ResourceString(R.string.account_screen_reset_password_label),
                        onClick = { onAction(AccountScreenEvent.OnPasswordResetClick) },
                    )
                }
                // This inset divider is drawn in both cases, so it sits under the referral item
                // when there is no password section and under the reset item when there is.
                Divider(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .fillMaxWidth()
                )
                ActionItem(
                    DialogText.ResourceString(R.string.common_more),
                    onClick = { onAction(AccountScreenEvent.OnMoreClick) },
                )
                Divider(modifier = Modifier.fillMaxWidth())
                // The shaded band and full-width dividers set the logout button apart from the
                // items above.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .background(colorResource(R.color.background_secondary))
                )
                Divider(modifier = Modifier.fillMaxWidth())
                Button(
                    onClick = { onAction(AccountScreenEvent.OnLogoutClick) },
                ) {
                    Text(text = stringResource(R.string.common_logout))
                }
                Divider(modifier = Modifier.fillMaxWidth())
                // A 192dp shaded band ends the column, leaving extra scrollable space below the
                // logout button.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(192.dp)
                        .background(colorResource(R.color.background_secondary))
                )
            }
        }
    }
}
