/*
 * Shared () -> Unit object whose invoke returns immediately without any effect.
 */
package iap.ads

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
