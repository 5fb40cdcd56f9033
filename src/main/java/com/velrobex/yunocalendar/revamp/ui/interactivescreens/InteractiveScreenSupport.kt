package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.yunocalendar.revamp.ui.calendarcelldetails.CalendarCellDetailsContent
import com.velrobex.yunocalendar.revamp.ui.calendarcelldetails.CalendarCellDetailsComposeViewModel
import com.velrobex.yunocalendar.revamp.ui.calendarcelldetails.CellDetailsState
import com.velrobex.yunocalendar.revamp.ui.calendarcelldetails.closeButtonContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.feedback.CenteredContent
import app.ui.feedback.ErrorMessage
import kotlinx.coroutines.flow.flowOf
import java.util.Calendar
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.dialog.DialogText
import app.interactive.flow.SolnoLixDayClickContinuation
import com.velrobex.calendardatamodel.model.solnolix.SolnoLix
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixDay
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixMonth
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.model.Region
import events.BirthdayUi
import events.CalendarEventUi
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import obrelin.SolnoLixScreenData

/** The screen's tab click, toolbar title click and region label click are the existing actions. */
internal typealias TabClick = MonthSelectAction
internal typealias ToolbarTitleClick = InvokeAction
internal typealias RegionLabelClick = RegionSelectAction

/** The screen's dialog state: the open day (cellDetail) and the action and info dialogs. */
typealias DialogState = CalendarCellDetailUiState

/** A tab's title text. */
internal val MainScreenActionItem.title: String
    @Composable get() = displayText.asString()

/** The long-weekend view is labelled in the screen's language. */
internal val SolnoLixScreenData.regionName: String get() = languageCode

/** Goes to the month before [month] (1-based) of [year], across the year boundary. */
internal class NavigateLeftClick(private val month: Int, private val onNavigate: (Int, Int) -> Unit, private val year: Int) : () -> Unit {
    override fun invoke() {
        if (month <= 1) onNavigate(year - 1, 12) else onNavigate(year, month - 1)
    }
}

/** Goes to the month after [month] (1-based) of [year], across the year boundary. */
internal class NavigateRightClick(private val month: Int, private val onNavigate: (Int, Int) -> Unit, private val year: Int) : () -> Unit {
    override fun invoke() {
        if (month >= 12) onNavigate(year + 1, 1) else onNavigate(year, month + 1)
    }
}

/** A confirm/cancel dialog of the screen; Hidden shows none. */
sealed interface ActionDialogUiState {
    object Hidden : ActionDialogUiState
    data class Shown(val title: DialogText, val message: DialogText, val onConfirm: () -> Unit) : ActionDialogUiState
}

/** A message dialog of the screen; Hidden shows none. */
sealed interface InfoDialogUiState {
    object Hidden : InfoDialogUiState
    data class Shown(val title: DialogText, val message: DialogText) : InfoDialogUiState
}

internal class ActionDialogConfirm(private val model: Interactive2ViewModel) : () -> Unit {
    override fun invoke() {
        (model.dialogUiState.value.actionDialogUiState as? ActionDialogUiState.Shown)?.onConfirm?.invoke()
        model.dialogUiState.update { it.copy(actionDialogUiState = ActionDialogUiState.Hidden) }
    }
}

internal class ActionDialogDismiss(private val model: Interactive2ViewModel) : () -> Unit {
    override fun invoke() = model.dialogUiState.update { it.copy(actionDialogUiState = ActionDialogUiState.Hidden) }
}

internal class ActionDialogCancel(private val model: Interactive2ViewModel) : () -> Unit {
    override fun invoke() = model.dialogUiState.update { it.copy(actionDialogUiState = ActionDialogUiState.Hidden) }
}

internal class InfoDialogConfirm(private val model: Interactive2ViewModel) : () -> Unit {
    override fun invoke() = model.dialogUiState.update { it.copy(infoDialogUiState = InfoDialogUiState.Hidden) }
}

internal class InfoDialogDismiss(private val model: Interactive2ViewModel) : () -> Unit {
    override fun invoke() = model.dialogUiState.update { it.copy(infoDialogUiState = InfoDialogUiState.Hidden) }
}

internal class InfoDialogCancel(private val model: Interactive2ViewModel) : () -> Unit {
    override fun invoke() = model.dialogUiState.update { it.copy(infoDialogUiState = InfoDialogUiState.Hidden) }
}

internal class ZodiacDialogDismiss(private val model: Interactive2ViewModel) : () -> Unit {
    override fun invoke() = model.zodiacDialogState.update { InteractiveState.Idle }
}

/** Long-weekend month and weekend taps do nothing on this screen. */
internal object SolnoLixMonthNoOpAction : (SolnoLixMonth) -> Unit {
    override fun invoke(p1: SolnoLixMonth) {}
}

internal object SolnoLixNoOpAction : (SolnoLixMonth, SolnoLix) -> Unit {
    override fun invoke(p1: SolnoLixMonth, p2: SolnoLix) {}
}

/** A tapped long-weekend day opens that day's details. */
internal class SolnoLixDaySelectedHandler(private val model: Interactive2ViewModel) : (SolnoLixMonth, SolnoLix, SolnoLixDay) -> Unit {
    override fun invoke(p1: SolnoLixMonth, p2: SolnoLix, p3: SolnoLixDay) {
        model.viewModelScope.launch { SolnoLixDayClickContinuation(model, p3).invoke() }
    }
}

/** The picked region becomes the current one. */
internal class SolnoLixRegionSelectedFunction(private val model: Interactive2ViewModel) : (Region) -> Unit {
    override fun invoke(p1: Region) {
        model.viewModelScope.launch { model.dataManager.saveRegion(p1) }
    }
}

/** A tapped zodiac opens the zodiac dialog in the month's language and pig variant. */
internal class ChineseZodiacClickFunction(private val model: Interactive2ViewModel) : (ChineseZodiac) -> Unit {
    override fun invoke(p1: ChineseZodiac) {
        val data = (model.contentUiState.value as? CalendarUiState.CalendarMonthState)?.data
        model.zodiacDialogState.update {
            InteractiveState.Shown(p1, data?.languageCode ?: model.dataManager.getLanguageCode(), data?.pigFree ?: false)
        }
    }
}

/**
 * The open day (a yyyyMMdd key) over the calendar: its details as [detailsModel] reads them from
 * the data manager (labels, festivals, note and reminder, birthdays, device events, yi/ji on
 * request), with the screen's note and festival actions of [model]; null (while sliding out)
 * shows an empty sheet.
 */
@Composable
fun CalendarCellDetailView(
    cellDetail: String?,
    isReminderSettingsClick: Boolean,
    onReminderSettingsClick: () -> Unit,
    onBirthdayClick: (BirthdayUi) -> Unit,
    onAlmanacClick: (String?) -> Unit,
    onEventClick: (CalendarEventUi) -> Unit,
    onFindFlightClick: (String) -> Unit,
    onAddCalendarEventClick: (String) -> Unit,
    onRequestCalendarPermissionClick: () -> Unit,
    onDismiss: () -> Unit,
    model: Interactive2ViewModel,
    detailsModel: CalendarCellDetailsComposeViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val dayState = remember(cellDetail) { cellDetail?.let { detailsModel.observeDayDetails(it, context) } ?: flowOf(null) }
        .collectAsStateWithLifecycle(CellDetailsState.Loading)
    val tongShengUiState = detailsModel.tongShengUiState.collectAsStateWithLifecycle()
    // Another day's yi/ji are not this day's: a new day starts without them.
    LaunchedEffect(cellDetail) { detailsModel.clearTongSheng() }
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        when (val state = dayState.value) {
            null -> Unit
            CellDetailsState.Loading -> CenteredContent()
            is CellDetailsState.Error -> Column {
                IconButton(onClick = onDismiss, content = closeButtonContent)
                ErrorMessage(message = state.message)
            }
            is CellDetailsState.Success -> state.data.let { data ->
                CalendarCellDetailsContent(
                    data.calendarCellItem, data.accountSettings, data.languageCode, "france", "general",
                    data.titleText, data.hijriHindiTitleText, data.tamilTitleText, data.chineseLunarJawaKoreanTitleText,
                    data.dayOfMonthText, data.countdownText, data.moonPhaseText, data.festDayItemList,
                    AddFestDayToCalendarHandler(model), FestDayImageClickHandler(model),
                    data.calendarNotes2, data.notesText, AddEditCellNotesHandler(model), data.notesReminderEnabled,
                    data.notesReminderFunctionSupported, data.notesReminderTitleText, data.notesReminderVisible,
                    data.notesReminderTextColourResId, data.notesReminderInterestedInXDaysIntList, data.lastNoteSync,
                    detailsModel::onNotesReminderToggle, onReminderSettingsClick, DeleteCellNotesHandler(model),
                    data.birthdayList, onBirthdayClick, data.eventButtonText, data.eventList, onEventClick,
                    onAlmanacClick, tongShengUiState.value,
                    { item -> detailsModel.onShowTongShengClick(item.calCell.calendarOf(), data.languageCode, context) },
                    onFindFlightClick, data.hasCalendarPermission, onAddCalendarEventClick,
                    onRequestCalendarPermissionClick, onDismiss
                )
            }
        }
    }
}

/** The cell's day at midnight. */
private fun CalCell.calendarOf(): Calendar = Calendar.getInstance().apply {
    clear()
    set(year, month - 1, day)
}
