package com.velrobex.remoteconfig

/**
 * Exception thrown by the remote config module.
 */
open class RemoteConfigException: Exception {

    /**
     * Constructs an instance reporting that remote config is not initialised. The code is ignored.
     */
    constructor(code: Int): super("Remote Config is not initialised.")

    /**
     * Constructs an instance with the given message and [cause].
     *
     * @param message exception message that has to be shown.
     * @param cause exception.
     */
    constructor(
        message: String?,
        cause: Throwable?
    ) : super(message, cause)

    /**
     * Constructs an instance without message or cause.
     */
    constructor() : super()
}
