/*
 * Exposes the activity's view model store as a function read on each call.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(
    private val activity: ComponentActivity,
) : () -> ViewModelStore by activity::viewModelStore
