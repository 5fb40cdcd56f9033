/*
 * Stateless () -> Unit singleton; invoking it has no effect at all.
 */
package iap.ads

object NoOpHandler : () -> Unit {
    override fun invoke() {}
}
