/*
 * Lays out the home screen as one vertically scrolling column and keeps no state of its own. Every
 * flag, list and label comes in as a parameter, and every tap goes back out through a callback, so
 * the caller owns all screen state. Content runs top to bottom: dialogs, banners and quick access,
 * then a today row, then a calendar card with month navigation, then the notes, birthdays, events
 * and festivals sections. The calendar card changes shape with isWideScreen and with whether
 * accountSettings is present. Its View calendar button depends on the month title text, and each
 * section composable receives only the parameters it needs.
 */
package app.home.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.birthday2.BirthdayListItem
import app.calendar.ui.CalendarMonthCompose
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import components.MonthNavigationButton
import app.dialog.DialogText
import theme.defaultButtonElevation
import theme.defaultCardElevation
import java.util.Locale

/**
 * Parameters are grouped by the part of the screen they feed. Only onCalendarCellClick,
 * calendarCellItemRowSize and chineseDayLabels have defaults (a no-op, 6 and an empty list), so a
 * caller can omit just those three. The show flags for the four lower sections are nullable
 * Booleans and are passed on unchanged, so a null reaches those sections as it is.
 */
@Composable
fun HomeCalendarContent(
    // Dialogs
    showAppUpdateDialog: Boolean,
    onAppUpdateClick: () -> Unit,
    onAppUpdateDismiss: () -> Unit,
    showUpdateCalendarDataDialog: Boolean,
    onUpdateCalendarDataClick: () -> Unit,
    onUpdateCalendarDataDismiss: () -> Unit,
    showReferralPrompt: Boolean,
    referralLearnMore: DialogText?,
    onReferralPromptClick: () -> Unit,
    onReferralPromptDismiss: () -> Unit,
    showNotificationPermission: Boolean,
    onRequestNotificationPermissionClick: () -> Unit,
    onRequestNotificationPermissionDismiss: () -> Unit,
    showSetupReminder: Boolean,
    onSetupReminderClick: () -> Unit,
    onSetupReminderDismiss: () -> Unit,
    // Banners
    showRamadanScheduleBanner: Boolean,
    onRamadanScheduleBannerClick: () -> Unit,
    showRamadanPrintBanner: Boolean,
    onRamadanPrintBannerClick: () -> Unit,
    showDiscoverBanner: Boolean,
    onDiscoverBannerClick: () -> Unit,
    showGenericPrintBanner: Boolean,
    onGenericPrintBannerClick: () -> Unit,
    // Quick access
    homePageQuickAccessList: List<QuickAccessItem>,
    onQuickAccessClick: (QuickAccessTag) -> Unit,
    // Calendar
    calendarCellItemList: List<CalendarCellItem>,
    onCalendarCellClick: (CalendarCellItem, Int) -> Unit = { _, _ -> },
    calendarCellItemRowSize: Int = 6,
    chineseDayLabels: List<String> = emptyList(),
    accountSettings: AccountSettings?,
    todayLabel: String,
    onTodayClick: () -> Unit,
    calendarMonthTitle: String,
    previousMonthTitle: String?,
    nextMonthTitle: String?,
    onPrevMonthButtonClick: () -> Unit,
    onNextMonthButtonClick: () -> Unit,
    onViewCalendarClick: () -> Unit,
    // Notes
    showUpcomingNotes: Boolean?,
    upcomingNotes: List<CalendarNotes2>,
    onNotesClick: (CalendarNotes2) -> Unit,
    onViewAllNotesClick: () -> Unit,
    // Birthdays
    showUpcomingBirthdays: Boolean?,
    upcomingBirthdays: List<BirthdayListItem>,
    onBirthdayClick: (BirthdayListItem) -> Unit,
    onViewAllBirthdaysClick: () -> Unit,
    // System events
    showUpcomingEvents: Boolean?,
    upcomingEvents: List<NcCalendarEvent>,
    onEventClick: (NcCalendarEvent) -> Unit,
    onEventSourceSettingsClick: () -> Unit,
    onViewAllEventsClick: () -> Unit,
    hasCalendarPermission: Boolean,
    onRequestCalendarPermissionClick: () -> Unit,
    // Festivals
    showUpcomingFestivals: Boolean?,
    upcomingFestivals: List<FestDayItem>,
    onFestivalClick: (FestDayItem) -> Unit,
    onViewAllFestivalsClick: () -> Unit,
    countryFlavor: String,
    targetAudienceFlavor: String,
    languageCode: String,
    locale: Locale,
    // When set, the month navigation buttons are shown beside the calendar card
    isWideScreen: Boolean,
    onCalendarMonthLaunchedEffect: () -> Unit,
    expandDrawer: () -> Unit,
) {
    // The whole screen scrolls as one column, so the calendar card and the lower sections move
    // together rather than scrolling on their own. The scroll state is remembered, so the position
    // survives recomposition.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // A 4 dp strip keeps the first visible element off the top edge.
        Spacer(modifier = Modifier.height(4.dp).fillMaxWidth())
        // The five dialogs are composed inside the column before any visible content, each driven
        // by its show flag and its click and dismiss callbacks. Only ReminderIntroDialog also
        // receives expandDrawer.
        NotificationPermissionDialog(
            showNotificationPermission,
            onRequestNotificationPermissionClick,
            onRequestNotificationPermissionDismiss,
        )
        ReminderIntroDialog(
            showSetupReminder,
            onSetupReminderClick,
            onSetupReminderDismiss,
            expandDrawer,
        )
        NewVersionDialog(
            showAppUpdateDialog,
            onAppUpdateClick,
            onAppUpdateDismiss,
        )
        CalendarDataUpdateDialog(
            showUpdateCalendarDataDialog,
            onUpdateCalendarDataClick,
            onUpdateCalendarDataDismiss,
        )
        ReferralLearnMoreDialog(
            showReferralPrompt,
            referralLearnMore,
            onReferralPromptClick,
            onReferralPromptDismiss,
        )
        // Banners come next, each with its show flag and a single click callback, and the call
        // order here is their on-screen order.
        RamadanImsakCard(
            showRamadanScheduleBanner,
            onRamadanScheduleBannerClick,
        )
        // RamadanPrintBanner is the one banner given a second flag, showRamadanScheduleBanner, so
        // it also knows whether the schedule card just above it is shown.
        RamadanPrintBanner(
            showRamadanPrintBanner,
            showRamadanScheduleBanner,
            onRamadanPrintBannerClick,
        )
        QuickAccessSection(
            homePageQuickAccessList,
            onQuickAccessClick,
        )
        GenericPrintBanner(
            showGenericPrintBanner,
            onGenericPrintBannerClick,
        )
        DiscoverShortcut(
            showDiscoverBanner,
            onDiscoverBannerClick,
        )

        // In the today row, SpaceBetween pushes the label to the start edge and the tap hint to
        // the end edge, with both centred vertically.
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 2.dp, end = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label is itself clickable and fires the same onTodayClick as the button beside
            // it, so both tap targets reach the caller the same way.
            Text(
                text = todayLabel,
                modifier = Modifier.clickable { onTodayClick() },
                color = colorResource(R.color.text_primary),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            TextButton(onClick = onTodayClick) {
                // A blank todayLabel gives an empty hint, so nothing readable shows, yet the
                // TextButton stays composed and clickable. Any non-blank label shows the localized
                // tap_to_view string instead.
                Text(
                    text = if (todayLabel.isNotBlank()) stringResource(R.string.tap_to_view) else "",
                    color = colorResource(R.color.text_colorPrimary),
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // On wide screens this row holds three weighted children in a 1:4:1 ratio, so the card
        // gets two thirds of the width and each side box one sixth. On narrow screens the card is
        // the only weighted child and takes the full width.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 2.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The side Box is composed whenever isWideScreen is true, even when previousMonthTitle
            // is null, so the card keeps its 4/6 share when there is no previous month title.
            if (isWideScreen) {
                Box(
                    modifier = Modifier.weight(1f).wrapContentHeight(),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null title hides the button, and the title string itself becomes the
                    // button text.
                    if (previousMonthTitle != null) {
                        MonthNavigationButton(
                            icon = Icons.Filled.KeyboardArrowLeft,
                            text = previousMonthTitle,
                            contentDescription = "Navigate Left",
                            onClick = onPrevMonthButtonClick,
                        )
                    }
                }
            }

            // Card weight 4 is paired with the side boxes' weight 1, so changing either value
            // alters the width split on wide screens.
            Card(
                modifier = Modifier.weight(4f).wrapContentHeight(),
                elevation = CardDefaults.cardElevation(defaultElevation = defaultCardElevation()),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.bg_calendar)),
            ) {
                Column(
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Month header: title with previous/next navigation when the side buttons are hidden
                    ConstraintLayout(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                        // All three references are created on every composition, but prevButton
                        // and nextButton are bound only when their buttons are composed.
                        val (prevButton, monthTitle, nextButton) = createRefs()
                        // The in-card buttons appear only on narrow screens. Together with the
                        // isWideScreen checks on the side boxes, this puts each navigation button
                        // in exactly one place, or nowhere when its title is null.
                        if (!isWideScreen && previousMonthTitle != null) {
                            MonthNavigationButton(
                                modifier = Modifier.constrainAs(prevButton) {
                                    start.linkTo(parent.start)
                                    centerVerticallyTo(parent)
                                },
                                icon = Icons.Filled.KeyboardArrowLeft,
                                text = previousMonthTitle,
                                contentDescription = "Navigate Left",
                                onClick = onPrevMonthButtonClick,
                            )
                        }
                        // The title is centred on the parent on both axes rather than placed
                        // between the buttons, so it stays centred whether zero, one or two
                        // buttons are present. Tapping it calls onViewCalendarClick, just as the
                        // button below does.
                        Text(
                            text = calendarMonthTitle,
                            modifier = Modifier
                                .constrainAs(monthTitle) { centerTo(parent) }
                                .clickable { onViewCalendarClick() },
                            color = colorResource(R.color.text_primary),
                            fontWeight = FontWeight.Bold,
                        )
                        // Only the next-month buttons, here and in the right side box, pass
                        // LayoutDirection.Rtl; the previous-month buttons use the default
                        // direction.
                        if (!isWideScreen && nextMonthTitle != null) {
                            MonthNavigationButton(
                                modifier = Modifier.constrainAs(nextButton) {
                                    end.linkTo(parent.end)
                                    centerVerticallyTo(parent)
                                },
                                layoutDirection = LayoutDirection.Rtl,
                                icon = Icons.Filled.KeyboardArrowRight,
                                text = nextMonthTitle,
                                contentDescription = "Navigate Right",
                                onClick = onNextMonthButtonClick,
                            )
                        }
                    }

                    // While accountSettings is null, the month grid is not composed and
                    // onCalendarMonthLaunchedEffect is never handed on. A placeholder takes the
                    // grid's place.
                    if (accountSettings != null) {
                        // Arguments are positional and mostly Booleans, so their order must match
                        // CalendarMonthCompose's parameter list, because a swap would still
                        // compile. Several values are derived here. calendarStyle 2 gives true and
                        // any other style gives false. calendarDayOfWeekBgTheme gives false only
                        // for 1, so 0 or 2 give true. The Chinese and Korean label settings merge
                        // into one flag that is true if either is on.
                        CalendarMonthCompose(
                            accountSettings.calendarStyle == 2,
                            calendarCellItemList,
                            onCalendarCellClick,
                            calendarCellItemRowSize,
                            chineseDayLabels,
                            accountSettings.calendarDayOfWeekRedTint,
                            accountSettings.calendarDayOfWeekBgTheme != 1,
                            accountSettings.enableCalendarChineseDateLabel || accountSettings.enableKoreanDateLabel,
                            accountSettings.enableCalendarHijriDateLabel,
                            accountSettings.enableCalendarJawaDateLabel,
                            accountSettings.enableHindiDateLabel,
                            accountSettings.enableTamilDateLabel,
                            languageCode,
                            countryFlavor,
                            targetAudienceFlavor,
                            accountSettings.enableCalendarHorseRaceIcon,
                            accountSettings.enableCalendarFestivalImage,
                            accountSettings.enableCalendarSchoolHolidayHighlight,
                            onCalendarMonthLaunchedEffect,
                        )
                    } else {
                        // Padding of 96 dp above and below a 48 dp icon makes a 240 dp tall
                        // placeholder, so the card keeps a sizeable height while settings are
                        // absent.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 96.dp, bottom = 96.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_calendar2u),
                                contentDescription = null,
                                modifier = Modifier.size(48.dp),
                            )
                        }
                    }

                    // The View calendar button is hidden while the title is blank or equal to the
                    // localized loading string. The caller must therefore set exactly that
                    // resource text for the loading state; any other text, such as a month name,
                    // shows the button.
                    if (calendarMonthTitle.isNotBlank() &&
                        calendarMonthTitle != stringResource(R.string.loading)
                    ) {
                        Button(
                            onClick = onViewCalendarClick,
                            modifier = Modifier.wrapContentWidth(),
                            shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.button_day_night),
                                contentColor = colorResource(R.color.text_primary),
                            ),
                            elevation = ButtonDefaults.buttonElevation(
                                defaultElevation = defaultButtonElevation(),
                                pressedElevation = 0.dp,
                            ),
                            contentPadding = ButtonDefaults.ContentPadding,
                        ) {
                            Text(text = stringResource(R.string.view_calendar))
                        }
                    }
                }
            }

            // This mirrors the left side box. It is composed on wide screens even when
            // nextMonthTitle is null, so the 1:4:1 split still holds when there is no next month
            // title.
            if (isWideScreen) {
                Box(
                    modifier = Modifier.weight(1f).wrapContentHeight(),
                    contentAlignment = Alignment.Center,
                ) {
                    if (nextMonthTitle != null) {
                        MonthNavigationButton(
                            layoutDirection = LayoutDirection.Rtl,
                            icon = Icons.Filled.KeyboardArrowRight,
                            text = nextMonthTitle,
                            contentDescription = "Navigate Right",
                            onClick = onNextMonthButtonClick,
                        )
                    }
                }
            }
        }

        // The four list sections follow in this fixed order. Notes, birthdays and events receive
        // locale, while festivals do not.
        NotesSection(
            showUpcomingNotes,
            upcomingNotes,
            locale,
            onViewAllNotesClick,
            onNotesClick,
        )
        BirthdaysSection(
            showUpcomingBirthdays,
            upcomingBirthdays,
            locale,
            onViewAllBirthdaysClick,
            onBirthdayClick,
        )
        // The events section is the only one given hasCalendarPermission and a permission request
        // callback. It also gets a separate callback for event source settings.
        UpcomingEventsSection(
            showUpcomingEvents,
            upcomingEvents,
            locale,
            hasCalendarPermission,
            onEventSourceSettingsClick,
            onViewAllEventsClick,
            onRequestCalendarPermissionClick,
            onEventClick,
        )
        FestivalsSection(
            showUpcomingFestivals,
            upcomingFestivals,
            onViewAllFestivalsClick,
            onFestivalClick,
        )
        // A 128 dp empty space at the end lets the last section scroll up past the bottom edge of
        // the screen.
        Spacer(modifier = Modifier.height(128.dp))
    }
}
