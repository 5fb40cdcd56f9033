/*
 * Exposes the activity's default view model factory as a function that reads the property on each
 * call.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory by activity::defaultViewModelProviderFactory
