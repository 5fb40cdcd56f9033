/*
 * Builds a WorkManager configuration whose worker factory comes from Hilt and initializes
 * WorkManager with it. The WorkManager instance is returned as this initializer's result.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Configuration
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.EntryPointAccessors
import androidx.work.WorkManager
import worker.AppWorkerFactory

class CustomWorkManagerInitializer: Initializer<Any> {

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    /**
     * WorkManager.initialize throws IllegalStateException if WorkManager is already initialized,
     * so this must be the only place it is set up.
     */
    override fun create(context: Context): Any {
        // Initialize WorkManager with a custom configuration, passing in the custom AppWorkerFactory!
        val appContext = context.applicationContext
        val entrypoint = EntryPointAccessors.fromApplication(
            appContext,
            WorkManagerEntryPoint::class.java
        )
        val workerFactory = entrypoint.getWorkerFactory() // Get the worker factory from the entry point

        val builder = Configuration.Builder()
            .setWorkerFactory(workerFactory)

        // Initialize WorkManager with custom configuration
        WorkManager.initialize(context, builder.build())
        // App Startup caches this returned instance as the initializer's result.
        return WorkManager.getInstance(context)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkManagerEntryPoint {
        fun getWorkerFactory(): AppWorkerFactory
    }
}
