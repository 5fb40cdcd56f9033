/*
 * Listens to lifecycle events and, only on ON_CREATE and only on API 33 or later, passes the app
 * locales to Main2ViewModel in a coroutine.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Hands the per-app locales to the view model once the content is created (API 33+).
internal class ContentLifecycleObserver(
    private val viewModel: Main2ViewModel,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val locale = AppCompatDelegate.getApplicationLocales()
                    // Launching in viewModelScope ties the update to the view model's lifetime
                    // rather than the lifecycle owner's, so it is cancelled when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch {
                        UpdateLanguageCoroutine(locale, viewModel).invoke()
                    }
                }
            }
            else -> {}
        }
    }
}
