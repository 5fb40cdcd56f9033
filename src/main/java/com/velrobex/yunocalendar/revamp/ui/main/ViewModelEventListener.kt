/*
 * Change listener for the model. Non-empty text makes the view request a review, and text is
 * ignored when no view is set. Errors go to the model's handleError.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.text.TextUtils
import listeners.ChangeListener

class ViewModelEventListener(val model: Main2ViewModel) : ChangeListener {
    override fun onTextChanged(text: String) {
        model.view?.run {
            if (!TextUtils.isEmpty(text)) {
                requestReview()
            }
        }
    }

    override fun onError(error: Throwable) {
        model.handleError(error)
    }
}
