package com.velrobex.yunolibrary.ui.base

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util2.Logger2

/**
 * Receives uncaught failures of the collectFlows coroutine and only logs them instead of
 * crashing.
 */
class NonMvvmExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.log("Handle $exception in CoroutineExceptionHandler")
    }
}
