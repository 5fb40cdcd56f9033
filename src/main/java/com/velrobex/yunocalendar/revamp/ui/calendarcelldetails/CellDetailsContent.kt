/*
 * Renders the body of a calendar-cell details view from a CellDetailsState: a placeholder layout
 * while loading, the full details content on success, and a message with an OK action on error.
 * The class is a three-argument function object taking a ColumnScope, a Composer and a changed
 * mask, so it can be passed where column content is expected. Constructor callbacks are handed on
 * unchanged to the details content. onDismiss is the only one used in two branches: it closes from
 * both the success content and the error action.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import app.dialog.DialogText
import feedback.CenteredContent
import feedback.MessageWithAction
import h0.v3_2
import kotlin.jvm.internal.Lambda
import l0.m0_2
import l0.p5_2
import eventlist.Birthday2
import eventlist.EventUiModel
import y.g2_2

class CellDetailsContent(
    private val state: CellDetailsState,
    private val onDismiss: () -> Unit,
    private val flags: Int,
    private val onFestClick: (FestDayItem) -> Unit,
    private val onFestLongClick: (FestDayItem) -> Unit,
    private val onNoteClick: (CalendarNotes2) -> Unit,
    private val onNoteToggle: (CalendarNotes2, Boolean) -> Unit,
    private val onNoteAdd: () -> Unit,
    private val onNoteEdit: (CalendarNotes2) -> Unit,
    private val onTagClick: (Birthday2) -> Unit,
    private val onEventClick: (EventUiModel) -> Unit,
    private val onUrlClick: (String) -> Unit,
    private val actions: LoadResult,
    private val onItemClick: (CalendarCellItem) -> Unit,
    private val onTextClick: (String) -> Unit,
    private val onTitleClick: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val flags2: Int
) : Lambda<Unit>(3), Function3<ColumnScope, Composer?, Int, Unit> {
    /**
     * Only the state given at construction decides what is drawn, and it is a private val, so
     * showing a different state takes a new instance.
     */
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer?,
        changed: Int
    ) {
        // Loading is matched by equality as a single instance. Success and Error are matched by
        // type and smart-cast, so their data and message can be read without casts.
        when (val uiState = state) {
            CellDetailsState.Loading -> {
                // This one base modifier value is reused for the outer column, the inner column
                // and CenteredContent, each time wrapped by different calls.
                val modifier = z0.f_2.a_2.a
                Column(modifier = g2_2.g(modifier)) {
                    Column(
                        modifier = m1.c_2.u(
                            f.e_2.t(g2_2.r(g2_2.h(modifier)), m0_2.a_5.current.u()),
                            4
                        )
                    ) {
                        // Column places its children top to bottom, so these two empty-string
                        // calls sit in the inner column above CenteredContent, which is given 1f
                        // in its modifier chain.
                        p5_2.b("")
                        p5_2.b("")
                    }
                    CenteredContent(
                        modifier = v3_2.b(g2_2.h(modifier), 1f)
                    )
                }
            }
            is CellDetailsState.Success -> {
                // data is read once and every content field below comes from it, except the two
                // subscribe options, which are the fixed literals "france" and "general" for every
                // success state.
                val data = uiState.data
                // Several parameters take values stored under other names: hijriHindiTitleText
                // feeds hijriLabelText, calendarNotes2 feeds notesList, birthdayList feeds
                // tagList, actions feeds launcher, onItemClick feeds onChineseMoonClick and
                // hasCalendarPermission feeds totalEventPackagesInstalled. Renaming on either side
                // must keep these pairings.
                CalendarCellDetailsContent(
                    item = data.calendarCellItem,
                    accountSettings = data.accountSettings,
                    language = data.languageCode,
                    subscribeOption = "france",
                    subscribeOptionApple = "general",
                    titleText = data.titleText,
                    hijriLabelText = data.hijriHindiTitleText,
                    tamilTitleText = data.tamilTitleText,
                    chineseLunarJawaKoreanTitleText = data.chineseLunarJawaKoreanTitleText,
                    dayOfMonthText = data.dayOfMonthText,
                    countdownText = data.countdownText,
                    moonPhaseText = data.moonPhaseText,
                    festDayItemList = data.festDayItemList,
                    onFestClick = onFestClick,
                    onFestLongClick = onFestLongClick,
                    notesList = data.calendarNotes2,
                    notesTitleText = data.notesText,
                    onNotesClick = onNoteClick,
                    notesReminderEnabled = data.notesReminderEnabled,
                    notesReminderSupported = data.notesReminderFunctionSupported,
                    notesReminderText = data.notesReminderTitleText,
                    notesReminderVisible = data.notesReminderVisible,
                    notesReminderTextColourResId = data.notesReminderTextColourResId,
                    notesReminderDaysBefore = data.notesReminderInterestedInXDaysIntList,
                    lastNoteSync = data.lastNoteSync,
                    onNoteToggle = onNoteToggle,
                    onNoteAdd = onNoteAdd,
                    onNoteEdit = onNoteEdit,
                    tagList = data.birthdayList,
                    onTagClick = onTagClick,
                    eventText = data.eventButtonText,
                    eventsList = data.eventList,
                    onEventClick = onEventClick,
                    onUrlClick = onUrlClick,
                    onTextClick = onTextClick,
                    onTitleClick = onTitleClick,
                    launcher = actions,
                    onChineseMoonClick = onItemClick,
                    onRetry = onRetry,
                    totalEventPackagesInstalled = data.hasCalendarPermission,
                    onDismiss = onDismiss
                )
            }
            is CellDetailsState.Error -> {
                // The message is shown with Android's built-in OK string as the action label, and
                // pressing it calls onDismiss. onRetry is not passed in this branch, so retrying
                // is only reachable from the success content.
                MessageWithAction(
                    message = uiState.message,
                    actionLabel = DialogText.ResourceString(android.R.string.ok),
                    onAction = onDismiss
                )
            }
        }
    }
}
