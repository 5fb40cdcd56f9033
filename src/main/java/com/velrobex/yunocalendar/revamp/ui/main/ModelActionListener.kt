/*
 * Permission callback: a grant launches PermissionGrantedCoroutine in the model's viewModelScope,
 * cancelled if the model is cleared; a denial does nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import base.PermissionGrantedCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import permission.PermissionHelper

class ModelActionListener(
    private val viewModel: Main2ViewModel
): PermissionHelper.PermissionCallback {
    override fun onPermissionGranted() {
        viewModel.viewModelScope.launch(block = PermissionGrantedCoroutine(viewModel))
    }

    override fun onPermissionDenied() {
    }
}
