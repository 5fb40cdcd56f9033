/*
 * Builds a new Throwable from a reflected two-argument constructor given the original's message,
 * which may be null, and the original itself; any failure yields null.
 */
package app.core

import java.lang.reflect.Constructor

class ThrowableCtorMessageCause(private val ctor: Constructor<*>) : (Throwable) -> Throwable? {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override operator fun invoke(e: Throwable) = try {
        ctor.newInstance(e.message, e) as Throwable
    } catch (ignored: Throwable) { null }
}
