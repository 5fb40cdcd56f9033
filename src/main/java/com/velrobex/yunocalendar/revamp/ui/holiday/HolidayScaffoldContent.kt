/*
 * Builds the holiday screen body inside a padded Surface and connects each gesture from
 * HolidayScreenLayout to the view model or its view. The two State holders are read through value
 * during composition, so a change to either one recomposes the layout. Year clicks and page
 * scrolls both end in onYearClick. An item click opens a confirm dialog whose OK runs
 * HolidayDayClickAction and whose cancel has no action, and a share goes to the view. The region
 * and month buttons open action lists that HolidayRegionSelectHandler and
 * HolidayTabIndexChangeHandler handle. Each view call uses a safe call, so nothing is shown while
 * view is null.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.dialog.DialogText
import app.util3.Utils
import com.velrobex.francecalendar.R
import festival.HolidayDayClickAction
import festival.HolidayRegionSelectHandler
import festival.HolidayTabIndexChangeHandler
import androidx.compose.foundation.layout.padding

/**
 * Keeps the State holders rather than their values, so each composition reads the latest regions
 * and days state.
 */
internal class HolidayScaffoldContent(val viewModel: HolidayViewModel, val onBack: () -> Unit, val regionsState: State<RegionsState>, val daysState: State<FestDaysState>) {

    /**
     * The padding passed in is applied to the Surface, so the layout is inset by exactly that
     * amount.
     */
    @Composable
    internal operator fun invoke(innerPadding: PaddingValues) {
        Surface(
            modifier = Modifier.padding(innerPadding),
            color = colorResource(R.color.background)
        ) {
            // An item with no title gets an empty string in the dialog message. That title is
            // resolved with getDataAppLanguage, while region names use getLanguageCode. The month
            // list is passed through unchanged, and region names are built in the order of
            // regionList.
            HolidayScreenLayout(
                daysState = daysState.value,
                onYearClick = { year ->
                    viewModel.onYearClick(year)
                },
                onPageScroll = { selectedIndex ->
                    // The scrolled page index maps to the year shown on that page
                    val targetPage: Int? = viewModel.pageIndexes.value.getOrNull(selectedIndex)
                    if (targetPage != null) {
                        // An index past the end of pageIndexes is dropped because getOrNull
                        // returns null. For example, with two entries, index 1 selects the second
                        // value and index 2 does nothing.
                        viewModel.onYearClick(targetPage)
                    }

                },
                onHolidayItemClick = { item ->
                    viewModel.view?.setDialogWithActions(
                        title = DialogText.ResourceString(R.string.add_to_calendar_title),
                        description = DialogText.ResourceString(
                            R.string.add_to_calendar_message,
                            item.title?.resolve(viewModel.dataManager.getDataAppLanguage()) ?: ""
                        ),
                        positiveButtonString = DialogText.ResourceString(android.R.string.ok),
                        negativeButtonString = DialogText.ResourceString(android.R.string.cancel),
                        positiveButtonAction = HolidayDayClickAction(viewModel, item),
                        negativeButtonAction = null
                    )
                },
                onHolidayItemShare = { item ->
                    viewModel.view?.shareFestDay(item = item)
                },
                onRegionButtonClick = {
                    val language = viewModel.dataManager.getLanguageCode()

                    viewModel.view?.showActionList(
                        title = DialogText.ResourceString(R.string.select_region),
                        items = viewModel.regionList.value.map { region ->
                            DialogText.DynamicString(Utils.getRegionNameForLanguage(region, language))
                        },
                        action = HolidayRegionSelectHandler(viewModel)
                    )
                },
                onMonthButtonClick = {
                    viewModel.view?.showActionList(
                        title = DialogText.ResourceString(R.string.select_month),
                        items = viewModel.monthList,
                        action = HolidayTabIndexChangeHandler(viewModel)
                    )
                },
                onBack = onBack,
                regionsState = regionsState.value,
            )
        }
    }

}
