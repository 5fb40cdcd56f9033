package com.velrobex.yunocalendar.testing

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/**
 * Does what Android does when the app's process starts and Robolectric leaves out: creates the
 * manifest's androidx.startup provider, which runs the initializers registered there.
 */
object AppStart {
    fun runInitializers() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }
}
