package com.velrobex.yunocalendar.revamp.data.remote.model.exception

/**
 * A request that failed before or while being authorised, e.g. when the host cannot be reached.
 */
class AuthorisationException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
