package com.velrobex.yunocalendar.revamp.data.remote.model.exception

/**
 * A call to the app's server that failed with an API error.
 */
class MyApiException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
