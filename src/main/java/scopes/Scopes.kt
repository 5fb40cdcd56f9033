package scopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A scope on the main thread for short UI work that outlives no screen (a new one each call). */
fun defaultScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
