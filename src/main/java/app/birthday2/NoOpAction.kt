/*
 * A shared callback that does nothing when called, used as a default.
 */
package app.birthday2

/**
 * Implementing the function type lets this object be passed wherever a () -> Unit is expected.
 */
object NoOpAction : () -> Unit {
    override fun invoke()= Unit
}
