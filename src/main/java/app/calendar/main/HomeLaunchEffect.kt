/*
 * Starts the home screen's first data load by logging, then launching LoadDataCoroutine on the
 * view model's scope on the default dispatcher.
 */
package app.calendar.main

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.util2.Logger2
import com.velrobex.yunocalendar.revamp.ui.main.LoadDataCoroutine
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun HomeLaunchEffect(viewModel: Main2ViewModel, hasLaunched: MutableState<Boolean>) {
    Logger2.log("HomePage LaunchedEffect")
    viewModel.viewModelScope.launch(Dispatchers.Default) { LoadDataCoroutine(viewModel) }
    // The flag is set as soon as the launch returns, not when loading ends; the caller reads it to
    // avoid starting again.
    hasLaunched.value = true
}
