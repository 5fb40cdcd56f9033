package remoteconfigholder

import remoteconfig.RemoteConfigRepository

/** Where RemoteConfigInitializer registers the repository: the same slot as RemoteConfigRepository.instance. */
object RemoteConfigHolder {
    var repository: RemoteConfigRepository?
        get() = RemoteConfigRepository.instance
        set(value) {
            RemoteConfigRepository.instance = value
        }
}
