package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

// Runs the month data loading on a background dispatcher.
suspend fun LoadNonCalendarMonthCoroutine(viewModel: Main2ViewModel) {
    // The caller resumes only after `MonthLabelsCoroutine` finishes, including its delays.
    withContext(Dispatchers.IO) {
        MonthLabelsCoroutine(viewModel)
    }
}
