/*
 * Screen states: loading, empty, success carrying MoreInfo items with a language code, or error
 * with an optional cause.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.data.model.MoreInfo

sealed class UiState {
    object Loading : UiState()
    object Empty : UiState()
    data class Success(val moreInfoList: List<MoreInfo>, val languageCode: String) : UiState()
    data class Error(val exception: Throwable? = null) : UiState()
}
