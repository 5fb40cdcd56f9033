/*
 * Routes ResultCallback outcomes to the view model. A successful, non-empty result opens the
 * calendar, and a successful but null or empty one shows a generic error. A failure or an error
 * opens the recent screen. onResultWithData and onResult behave the same and ignore data, and view
 * calls are skipped while view is null.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.text.TextUtils
import callback.ResultCallback
import com.velrobex.francecalendar.R

class ViewModelResultCallback(private val viewModel: Main2ViewModel): ResultCallback {
    override fun onResultWithData(result: String?, data: String?, success: Boolean) {
        if (success) {
            if (!TextUtils.isEmpty(result)) {
                viewModel.view?.openCalendar()
            } else {
                val e = Throwable(viewModel.getString(R.string.error_occurred))
                viewModel.showError(e)
            }
        } else {
            TextUtils.isEmpty(result)
            viewModel.view?.openRecent()
        }
    }

    override fun onError(error: Throwable?) {
        // A null error is replaced by a generic one, so handleError always receives a Throwable,
        // and openRecent follows in either case.
        viewModel.handleError(error ?: Throwable(viewModel.getString(R.string.error_occurred)))
        viewModel.view?.openRecent()
    }

    override fun onResult(result: String?, success: Boolean) {
        if (success) {
            if (!TextUtils.isEmpty(result)) {
                viewModel.view?.openCalendar()
            } else {
                val e = Throwable(viewModel.getString(R.string.error_occurred))
                viewModel.showError(e)
            }
        } else {
            TextUtils.isEmpty(result)
            viewModel.view?.openRecent()
        }
    }
}
