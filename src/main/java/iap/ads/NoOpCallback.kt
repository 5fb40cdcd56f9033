/*
 * Singleton no-argument callback whose invoke does nothing and returns at once.
 */
package iap.ads

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
