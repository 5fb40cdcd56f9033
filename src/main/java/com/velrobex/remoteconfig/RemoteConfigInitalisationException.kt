package com.velrobex.remoteconfig

/**
 * Thrown when remote config is read before RemoteConfigInitializer has registered the repository.
 */
class RemoteConfigInitalisationException : RemoteConfigException(0)
