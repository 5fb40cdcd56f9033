/*
 * Returns the activity's default view model creation extras, typed as Any.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.activity.ComponentActivity

class ViewModelCreationExtrasGetter(
    private val activity: ComponentActivity,
) : () -> Any by activity::defaultViewModelCreationExtras
