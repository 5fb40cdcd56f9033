/*
 * Updates the stored calendar data for the current year to the latest data version, then hides the
 * loading indicator and shows a confirmation dialog; a failure in either step hides loading and
 * goes to handleError.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import java.util.Calendar

import com.velrobex.francecalendar.R

class UpdateCalendarDataCoroutine(private val viewModel: Main2ViewModel) {
    suspend fun run() {
        try {
            viewModel.dataManager.updateCalendarData(Calendar.getInstance()[Calendar.YEAR], viewModel.dataManager.getLatestCalendarDataVersion())
        } catch (exception: Exception) {
            viewModel.view?.hideLoading()
           viewModel.handleError(exception)
            return
        }
        try {
            viewModel.view?.hideLoading()
            // The dialog's dismiss callback is empty, so closing it does nothing further.
            viewModel.view?.showMessageDialog(
                viewModel.getString2(R.string.calendar_data),
                viewModel.getString2(R.string.calendar_data_is_updated)
            ) {

            }
        } catch (exception: Exception) {
            viewModel.view?.hideLoading()
           viewModel.handleError(exception)
            return
        }
    }
}
