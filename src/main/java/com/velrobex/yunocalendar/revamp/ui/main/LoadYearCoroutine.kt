package com.velrobex.yunocalendar.revamp.ui.main

import com.google.android.gms.internal.ads.wc_2

// Suspends on the pending year job, if there is one.
suspend fun LoadYearCoroutine(viewModel: Main2ViewModel) {
    viewModel.pendingYearJob?.let { wc_2.g(it) }
}
