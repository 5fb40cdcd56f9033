/*
 * Adapts the day-detail listener interface to the view model's navigator. Each override that has a
 * body forwards to one navigator call: lists and sections become detail dialogs, URLs are opened,
 * date changes open a picker, and close and share move between pages. Every call goes through
 * navigator?., so events that arrive before a navigator is assigned are ignored.
 */
package app.fragment

import almanac.detail.DayDetailViewModel as LunarDisplay
import com.velrobex.yunocalendar.revamp.ui.almanac.yunolunardisplay.YunoLunarDisplayViewModel
import app.calendar.datamanager.DataManager
import app.feedback2.FeedbackItem
import java.util.Calendar

/**
 * Callback provided to the Calendar view to handle certain actions.
 */
class LunarCalendarCallbacks(private val viewModel: YunoLunarDisplayViewModel, private val localeProvider: DataManager) : LunarDisplay.DayDetailListener {
    override fun onBack() {
    }

    override fun onDismiss() {
    }

    override fun onRefresh() = onBack()

    override fun onClose() {
        viewModel.navigator?.hideProgress()
    }

    override fun showMessage(s: String) {}

    override fun showToast(message: String) {
        viewModel.navigator?.showMessage("", message)
    }

    override fun openUrl(s: String) {
        viewModel.navigator?.openUrl(s)
    }

    override fun onShare() {
        viewModel.navigator?.showEmptyState()
    }

    override fun showList(title: String, feedbackItemArrayList: ArrayList<FeedbackItem>?) {
        viewModel.navigator?.showSearchResults(title, feedbackItemArrayList)
    }

    override fun showSection(title: String, description: String, feedbackItemArrayList: ArrayList<FeedbackItem>?) {
        viewModel.navigator?.showContacts(title, description, feedbackItemArrayList)
    }

    /**
     * The locale is read from localeProvider on every call rather than stored, so the picker gets
     * whatever locale the DataManager holds at that moment.
     */
    override fun onDateChanged(calendar: Calendar) {
        viewModel.navigator?.showDate(calendar, localeProvider.locale)
    }
}
