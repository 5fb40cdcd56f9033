package com.velrobex.yunocalendar.revamp.data.remote

/**
 * A request the server refused, with its API error code and title.
 */
class MyClientRequestException(
    val errorCode: Int = 0,
    val errorTitle: String? = null,
    message: String? = null,
) : Exception(message) {

    constructor(errorCode: Int, message: String?) : this(errorCode, null, message)
}
