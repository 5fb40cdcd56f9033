package com.velrobex.yunocalendar.testing

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkerFactory
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper

/**
 * Runs [block] with WorkManager's test instance (built with the app's [factory]), then puts back the
 * WorkManager that was there before: WorkManager is one per JVM, and the tests after this one use it.
 */
@Suppress("RestrictedApi")
fun <T> withTestWorkManager(app: Context, factory: WorkerFactory, block: () -> T): T {
    val before = WorkManagerImpl.getInstance()
    WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setWorkerFactory(factory).build())
    try {
        return block()
    } finally {
        WorkManagerImpl.setDelegate(before)
    }
}
