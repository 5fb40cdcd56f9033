/*
 * A PlatformRandom whose generator is fetched from an ImplStorage on every call.
 */
package app.random

internal class ThreadLocalPlatformRandom: PlatformRandom() {
    private val implStorage = ImplStorage()
    override fun implementation(): java.util.Random = implStorage.get()
}
