package com.velrobex.yunocalendar.testing

import app.di.AppComponent2
import com.velrobex.yunocalendar.MyApplication
import org.robolectric.RuntimeEnvironment

/** The app's DI graph, as its Hilt application holds it. */
val appGraph: AppComponent2 get() = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent() as AppComponent2
