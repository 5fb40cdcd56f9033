/*
 * Creates a remote config repository and stores it in RemoteConfigHolder only when the holder is
 * empty, so a repository registered earlier is kept.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer
import remoteconfig.RemoteConfigRepository
import remoteconfigholder.RemoteConfigHolder

class RemoteConfigInitializer : Initializer<Any> {

    override fun create(context: Context) {
        // This is built even when the holder is already filled, and in that case it is discarded.
        val remoteConfigRepository = RemoteConfigRepository()
        // Keep an already registered repository
        if (RemoteConfigHolder.repository == null) {
            RemoteConfigHolder.repository = remoteConfigRepository
        }
    }

    /**
     * Runs after AnalyticsInitializer.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(
            AnalyticsInitializer::class.java
        )
    }

}
